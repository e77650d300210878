package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dd.processbutton.iml.ActionProcessButton;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.YonjinTX;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of AddressEditFragment that inflates frag_addressedit, binds the views, wires
 * the clicks and reads the arguments, and runs the background and main-thread calls declared in
 * AddressEditFragment. Create it through builder().
 */
public final class AddressEditFragment_
    extends AddressEditFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());
    public static final String PRICE_ARG = "price";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_addressedit, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AddressEditFragment_.FragmentBuilder_ builder() {
        return new AddressEditFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btnSave = ((ActionProcessButton) hasViews.internalFindViewById(R.id.btnSave));
        pricetxt = ((TextView) hasViews.internalFindViewById(R.id.price));
        unametxt = ((EditText) hasViews.internalFindViewById(R.id.uname));
        banknotxt = ((EditText) hasViews.internalFindViewById(R.id.bankno));
        banktxt = ((Spinner) hasViews.internalFindViewById(R.id.bank));
        View view = hasViews.internalFindViewById(R.id.btnSave);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.save();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.head_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressEditFragment_.this.back();
                }
            });
        }
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(PRICE_ARG)) {
                price = args_.getString(PRICE_ARG);
            }
        }
    }

    @Override
    public void showYongjinResult(final ApiResponse<YonjinTX> ar, final RetrofitError e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                AddressEditFragment_.super.showYongjinResult(ar, e);
            }
        });
    }

    @Override
    public void showSuccess() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                AddressEditFragment_.super.showSuccess();
            }
        }, 300L);
    }

    @Override
    public void addressAsync(final String uname, final String bank, final String bankno) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AddressEditFragment_.super.addressAsync(uname, bank, bankno);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AddressEditFragment_.FragmentBuilder_, AddressEditFragment>
    {

        @Override
        public AddressEditFragment build() {
            AddressEditFragment_ fragment_ = new AddressEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public AddressEditFragment_.FragmentBuilder_ price(String price) {
            args.putString(PRICE_ARG, price);
            return this;
        }

    }

}
