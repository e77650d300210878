/*
 * Adds view binding to PopupProductShanDetail: the constructor registers this instance as a
 * listener on its own OnViewChangedNotifier, and onFinishInflate inflates
 * R.layout.popup_productshan_detail into the view once and then fires that notifier. The notifier
 * calls back onViewChanged. That method fills the superclass's CheckBox, RadioButton and container
 * fields by id, attaches click handlers that call superclass methods, and finally runs init().
 * Code that creates the view with new must go through build(). A view not inflated from XML never
 * gets onFinishInflate from the framework, so its fields would stay null.
 */
package com.hf.ccwjbao.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.ccwjbao.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopupProductShanDetail_
  extends PopupProductShanDetail
  implements HasViews, OnViewChangedListener
{
  /**
   * Set before inflating, so a second onFinishInflate call (for example build() followed by
   * another call) neither inflates the layout twice nor rebinds it.
   */
  private boolean alreadyInflated_ = false;
  /**
   * Per-instance notifier; its only listener is this object, added in init_().
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public PopupProductShanDetail_(Context context)
  {
    super(context);
    init_();
  }
  
  public static PopupProductShanDetail build(Context context)
  {
    PopupProductShanDetail_ instance = new PopupProductShanDetail_(context);
    // Triggers the one-time inflation and binding, so the returned instance already has its fields
    // and click handlers set.
    instance.onFinishInflate();
    return instance;
  }
  
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      // Passing this as the root attaches the layout's children directly under this view.
      inflate(getContext(), R.layout.popup_productshan_detail, this);
      // Calls onViewChanged on the listener registered in init_, which is this object.
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    // Runs on every call, including when inflation was skipped.
    super.onFinishInflate();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's expected type decides the cast, so an id bound to a different
    // widget class fails with ClassCastException at the assignment.
    return (T) findViewById(id);
  }

  public void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout leaves the field null with no error here.
    this.fg5 = ((CheckBox)hasViews.internalFindViewById(R.id.fg5));
    this.p3 = ((RadioButton)hasViews.internalFindViewById(R.id.p3));
    this.root = ((FrameLayout)hasViews.internalFindViewById(R.id.root));
    this.k1 = ((CheckBox)hasViews.internalFindViewById(R.id.k1));
    this.fg4 = ((CheckBox)hasViews.internalFindViewById(R.id.fg4));
    this.fg2 = ((CheckBox)hasViews.internalFindViewById(R.id.fg2));
    this.k2 = ((CheckBox)hasViews.internalFindViewById(R.id.k2));
    this.fg3 = ((CheckBox)hasViews.internalFindViewById(R.id.fg3));
    this.k5 = ((CheckBox)hasViews.internalFindViewById(R.id.k5));
    this.btnClose = ((Button)hasViews.internalFindViewById(R.id.btn_close));
    this.tvContent = ((TextView)hasViews.internalFindViewById(R.id.tv_content));
    this.k3 = ((CheckBox)hasViews.internalFindViewById(R.id.k3));
    this.p1 = ((RadioButton)hasViews.internalFindViewById(R.id.p1));
    this.k6 = ((CheckBox)hasViews.internalFindViewById(R.id.k6));
    this.p2 = ((RadioButton)hasViews.internalFindViewById(R.id.p2));
    this.k4 = ((CheckBox)hasViews.internalFindViewById(R.id.k4));
    this.container = ((ViewGroup)hasViews.internalFindViewById(R.id.container));
    this.fg6 = ((CheckBox)hasViews.internalFindViewById(R.id.fg6));
    this.fg1 = ((CheckBox)hasViews.internalFindViewById(R.id.fg1));
    // btn_submit, btn_login and all are looked up only to attach listeners; each handler is
    // attached only if that view exists in the layout.
    View view = hasViews.internalFindViewById(R.id.btn_close);
    if (view != null) {
      view.setOnClickListener(new OnClickListener()
      {
        public void onClick(View clickedView)
        {
          PopupProductShanDetail_.this.close();
        }
      });
    }
    view = hasViews.internalFindViewById(R.id.btn_submit);
    if (view != null) {
      view.setOnClickListener(new OnClickListener()
      {
        public void onClick(View clickedView)
        {
          PopupProductShanDetail_.this.submit01();
        }
      });
    }
    view = hasViews.internalFindViewById(R.id.btn_login);
    if (view != null) {
      view.setOnClickListener(new OnClickListener()
      {
        public void onClick(View clickedView)
        {
          PopupProductShanDetail_.this.btn_login();
        }
      });
    }
    view = hasViews.internalFindViewById(R.id.root);
    if (view != null) {
      view.setOnClickListener(new OnClickListener()
      {
        public void onClick(View clickedView)
        {
          PopupProductShanDetail_.this.noting();
        }
      });
    }
    view = hasViews.internalFindViewById(R.id.all);
    if (view != null) {
      view.setOnClickListener(new OnClickListener()
      {
        public void onClick(View clickedView)
        {
          PopupProductShanDetail_.this.close1();
        }
      });
    }
    // Called after every field and listener is set, so init() can rely on them.
    init();
  }
  
  private void init_()
  {
    // The listener is registered with whatever notifier is current, so this one is swapped in for
    // the call and the previous one is restored, keeping any enclosing binding's notifier
    // unchanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
