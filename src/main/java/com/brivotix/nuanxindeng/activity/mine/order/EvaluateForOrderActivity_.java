/*
 * Subclass of EvaluateForOrderActivity that binds its view fields and publish click through the
 * AndroidAnnotations view-change notifier, and offers an intent builder for starting it. onCreate
 * registers this activity as a listener while its own notifier is current; the later
 * setContentView then fires notifyViewChanged, which calls onViewChanged to look up the views,
 * attach the click handler and run init. IntentBuilder_ starts the screen from a Context or a
 * support Fragment.
 */
package com.brivotix.nuanxindeng.activity.mine.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivotix.nuanxindeng.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluateForOrderActivity_ extends EvaluateForOrderActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier current so the registration in init_ attaches to it; the
    // previous notifier is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Must come after the views are registered: this override triggers onViewChanged, and init
    // there needs evalute_list to be bound.
    setContentView(R.layout.activity_evaluate_for_order);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; the caller chooses the view type.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Every setContentView overload notifies, so setting any layout binds the fields again and runs
   * init again.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static EvaluateForOrderActivity_.IntentBuilder_ intent(Context context) {
    return new EvaluateForOrderActivity_.IntentBuilder_(context);
  }

  public static EvaluateForOrderActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new EvaluateForOrderActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    bt_back = (ImageButton) hasViews.internalFindViewById(R.id.bt_back);
    bt_publish = (TextView) hasViews.internalFindViewById(R.id.bt_publish);
    evalute_list = (RecyclerView) hasViews.internalFindViewById(R.id.evalute_list);
    // Skipped when the layout has no bt_publish; bt_back gets no handler here.
    if (bt_publish != null) {
      bt_publish.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EvaluateForOrderActivity_.this.bt_publish();
        }
      }
      );
    }
    // Called last so that evalute_list is already assigned when init configures it.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<EvaluateForOrderActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, EvaluateForOrderActivity_.class);
    }

    /**
     * Uses the fragment's activity as the Context and keeps the fragment so a result goes back to
     * the fragment.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), EvaluateForOrderActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment takes priority; otherwise an Activity context starts for a result with any
      // stored options.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          Activity activity = ((Activity) context);
          ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
          // A non-Activity context cannot receive a result, so requestCode is dropped here.
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
