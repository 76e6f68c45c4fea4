/*
 * Scrollable vertical menu that shows a banner logo as the first child of an inner LinearLayout,
 * followed by one view per adapter item. setAdapter builds the rows, wires a shared click listener
 * and observes the adapter, so the rows are synced again on every data change. Child index minus
 * one is the adapter position throughout. On tablets the logo is resized to the view's width after
 * attach, and the width is capped at the smaller of the offered width and height.
 */
package com.melvelia.nem.ui.homepage.menu.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melvelia.nem.R;

public class MenuLinearLayout  extends ScrollView {

  private LinearLayout layoutRoot;
  private Adapter adapter;
  private AdapterView.OnItemClickListener itemClickListener;
  private OnClickListener clickListener;
  private boolean isRunningOnTablet;
  private ImageView imgLogo;
  /**
   * Static, so the banner is decoded once and shared by all instances; the bitmap is used only for
   * its width and height.
   */
  private  static  Bitmap logo;
  public MenuLinearLayout(Context context) {
    super(context);
    init();
  }

  public MenuLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();

  }

  public MenuLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public MenuLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    layoutRoot = new LinearLayout(getContext());
    addView(layoutRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    imgLogo = new ImageView(getContext());
      if(logo == null) {
          logo = BitmapFactory.decodeResource(getResources(), R.drawable.nem_banner_2019);
      }
    int width = (int) getResources().getDimension(R.dimen.menu_w);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(width, (int) (1.0 * width * logo.getHeight() / logo.getWidth()));
    layoutRoot.addView(imgLogo, layoutParams);
    // The view shows the drawable resource, while the decoded bitmap above is used only for
    // sizing.
    imgLogo.setImageResource(R.drawable.nem_banner_2019);
    imgLogo.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
    imgLogo.setScaleType(ImageView.ScaleType.FIT_XY);
    imgLogo.setClickable(true);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    layoutRoot.setOrientation(LinearLayout.VERTICAL);

    isRunningOnTablet = getResources().getBoolean(R.bool.isTablet);
    if (isRunningOnTablet) {
      // Posted so it runs after layout, when getWidth returns the laid-out width rather than 0.
      post(this::updateLogoParams);
    }
  }

  private void updateLogoParams() {
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
    int width = getWidth();
    layoutParams.width = width;
    layoutParams.height = (int) (1.0 * width * logo.getHeight() / logo.getWidth());
    imgLogo.setLayoutParams(layoutParams);
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setAdapter(Adapter adapter) {
    this.adapter = adapter;
    createListener();
    getViewsFromAdapter();
    registerAdapterDataListener();
  }

  private void registerAdapterDataListener() {
    adapter.registerDataSetObserver(new DataSetObserver() {
      @Override public void onChanged() {
        getViewsFromAdapter();
      }

      @Override public void onInvalidated() {
        getViewsFromAdapter();
      }
    });
  }

  private void createListener() {
    // One listener serves every row. The position is worked out at click time, so it stays correct
    // after rows are added or removed.
    clickListener = v -> {
      if (itemClickListener != null) {
        // the first child of layoutRoot is the logo
        int position = layoutRoot.indexOfChild(v) - 1;
        // The AdapterView argument is null and the id is 0, so listeners must rely only on the
        // view and the position.
        itemClickListener.onItemClick(null, v, position, 0L);
      }
    };
  }

  /**
   * Each existing row at index+1 is offered to getView for reuse. If a different view comes back,
   * it is inserted at that slot, which pushes the old view one slot down, where the next index can
   * reuse it. Example: with 3 rows shown and a count of 2, slots 1 and 2 are refreshed and
   * removeExtraViews drops slot 3.
   */
  public void getViewsFromAdapter() {
    int size = adapter.getCount();
    for (int index = 0; index < size; index++) {
      View view = adapter.getView(index, layoutRoot.getChildAt(index + 1), this);
      // The listener is set on every pass, so new and reused views alike stay clickable.
      view.setOnClickListener(clickListener);
      if (view != layoutRoot.getChildAt(index + 1)) {
        layoutRoot.addView(view, index + 1);
      }
    }
    removeExtraViews(size);
  }

  private void removeExtraViews(int size) {
    // keep the logo and one view per adapter item
    while (layoutRoot.getChildCount() > size + 1) {
      // Removing at the same index each time lets later children shift down until size+1 remain.
      layoutRoot.removeViewAt(size + 1);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // isRunningOnTablet is set in onAttachedToWindow, so a measure before attach takes the phone
    // path.
    if (isRunningOnTablet) {
      int newWidthMeasureSpec = createWidthMeasureSpecForTablet(widthMeasureSpec, heightMeasureSpec);
      super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private static int createWidthMeasureSpecForTablet(int widthMeasureSpec, int heightMeasureSpec) {
    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    // Example: an offered 1200 wide by 800 high gives a spec of at most 800 wide; AT_MOST still
    // lets the content measure narrower.
    int smallerSize = Math.min(widthSize, heightSize);
    return View.MeasureSpec.makeMeasureSpec(smallerSize, View.MeasureSpec.AT_MOST);
  }
}
