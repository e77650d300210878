/*
 * Extends MoreFragment and supplies its view binding, click routing and thread switching. onCreate
 * registers this instance with a per-instance notifier, and onCreateView keeps the root view for
 * lookups. onViewCreated fires the notifier, which fills eight view fields, attaches nine click
 * handlers and finally calls init(). getAppsAsync runs the base method on BackgroundExecutor,
 * showGetAppsInUi posts the base method to the main looper, and success does the same after 200
 * ms. Instances come from the nested builder.
 */
package com.hf.ccwjbao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.etiennelawlor.quickreturn.library.views.NotifyingScrollView;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.api.ApiResponse;
import com.hf.ccwjbao.bean.App;
import com.hf.ccwjbao.widget.CenterLoadingView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import retrofit.RetrofitError;

/**
 * Generated subclass of MoreFragment that inflates frag_more, binds the views and wires the
 * clicks, and runs the background and main-thread calls declared in MoreFragment. Create it
 * through builder().
 */
public final class MoreFragment_
    extends MoreFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It is installed as the static current notifier only inside onCreate,
     * which is when init_ registers this fragment with it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Created with the main looper, so posted Runnables always run on the UI thread, even when the
     * override is called from a background thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier and restoring the previous one afterwards keeps registrations
        // scoped to this fragment. super.onCreate also runs inside that window.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Gives null before onCreateView or whenever no root view was kept. Otherwise it searches only
     * this fragment's own view tree.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own root view. frag_more is inflated only as a fallback,
        // not attached to the container, since the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_more, container, false);
        }
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base onViewCreated has finished, so bindings and init()
        // come after the base class's own view handling.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MoreFragment_.FragmentBuilder_ builder() {
        return new MoreFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field bindings come first and are not null-checked. A missing id leaves the field null,
        // while each listener block below skips an absent view.
        userImgView = ((ImageView) hasViews.internalFindViewById(R.id.img));
        imgAvatar = ((ImageView) hasViews.internalFindViewById(R.id.avatar));
        tvNick = ((TextView) hasViews.internalFindViewById(R.id.tv_nick));
        tvBuyLogs = ((TextView) hasViews.internalFindViewById(R.id.tv_buy_logs));
        tvRestMoney = ((TextView) hasViews.internalFindViewById(R.id.tv_rest_money));
        moreCenterLoadingView = ((CenterLoadingView) hasViews.internalFindViewById(R.id.more_center_loading_view));
        scrollView = ((NotifyingScrollView) hasViews.internalFindViewById(R.id.scrollview));
        gv = ((GridView) hasViews.internalFindViewById(R.id.gv));
        // A tap on tv_buy_logs calls refreshMoneyClicked(). The view is also held in the tvBuyLogs
        // field bound above.
        View view = hasViews.internalFindViewById(R.id.tv_buy_logs);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.refreshMoneyClicked();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_share);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.share();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_check_update);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.checkUpdate();
                }
            });
        }
        // tv_rest_money routes to the method tvRestMoney(), which is separate from the tvRestMoney
        // field of the same name bound above.
        view = hasViews.internalFindViewById(R.id.tv_rest_money);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.tvRestMoney();
                }
            });
        }
        // lay_avatar and the other views wired from here on are used only for clicks and kept in
        // no field.
        view = hasViews.internalFindViewById(R.id.lay_avatar);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.gotoLogin();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_rating);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.rating();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_address);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.settings();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_contact);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.contactus();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.tv_download);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.download();
                }
            });
        }
        view = hasViews.internalFindViewById(R.id.btn_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MoreFragment_.this.back();
                }
            });
        }
        // init() runs only after all fields and click handlers are set, so it can use both.
        init();
    }

    @Override
    public void success() {
        // The base success() runs on the main thread 200 ms after this call returns. The delay is
        // fixed and nothing here cancels it.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                MoreFragment_.super.success();
            }
        }, 200L);
    }

    @Override
    public void showGetAppsInUi(final ApiResponse<App> ar, final RetrofitError error) {
        // Queued on the main looper rather than run inline, so the base method can touch views
        // whichever thread delivers the ApiResponse and RetrofitError.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                MoreFragment_.super.showGetAppsInUi(ar, error);
            }
        });
    }

    @Override
    public void getAppsAsync() {
        // The base getAppsAsync runs on a BackgroundExecutor thread with no delay. The caller does
        // not wait, so any result has to reach the UI through a main-thread method such as
        // showGetAppsInUi.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    MoreFragment_.super.getAppsAsync();
                } catch (final Throwable e) {
                    // Throwables from the background work are forwarded to the default
                    // uncaught-exception handler with the worker thread, so they surface there and
                    // not silently in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MoreFragment_.FragmentBuilder_, MoreFragment>
    {

        @Override
        public MoreFragment build() {
            // The declared return type is MoreFragment, but the instance is always this subclass,
            // carrying the builder's bundle as its arguments.
            MoreFragment_ fragment_ = new MoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
