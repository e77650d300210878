/*
 * Subclass of ActMain that wires its view hooks. While super.onCreate runs, it installs a notifier
 * of its own, and the activity registers itself on that notifier as the view listener. Every
 * setContentView then notifies that listener, which calls init(). The layout is set at the end of
 * onCreate, so init runs only once the content view exists. IntentBuilder_ starts the activity
 * from any Context.
 */
package com.hf.ccwjbao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ActMain that sets act_main as its content and then runs init(). Start it
 * through intent(context).
 */
public final class ActMain_
    extends ActMain
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier belongs to this activity alone; the three setContentView overloads fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back right after, so registrations made during onCreate go
        // only to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call ends in onViewChanged and so in init(); any later setContentView call would
        // run init again and start the services once more.
        setContentView(R.layout.act_main);
    }

    private void init_(Bundle savedInstanceState) {
        // This registers on whichever notifier is current, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong T only fails at the caller's assignment, with a
        // ClassCastException.
        return (T) findViewById(id);
    }

    public static ActMain_.IntentBuilder_ intent(Context context) {
        return new ActMain_.IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once for each setContentView, with this activity as hasViews.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActMain_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, ActMain_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // From an Activity the request code comes back to that activity. From any other
            // Context there is nothing to get a result, so the intent is only started and
            // requestCode is dropped.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
