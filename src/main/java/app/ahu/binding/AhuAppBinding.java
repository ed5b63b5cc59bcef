/*
 * Holds typed references to the views of the activity_ahu_app_layout layout so callers avoid
 * repeated lookups. The inflate overloads create the view tree and hand it to bind, which looks up
 * each required child by ID, fails fast if any is absent, and builds the immutable holder. The
 * root must be a ConstraintLayout, since bind casts it.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;

public final class AhuAppBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; attach this view, not a child, when showing the
     * layout.
     */
    public final ConstraintLayout rootView;
    
  public final ImageView bacImage;

  public final RelativeLayout dataLayout;

  public final ImageView dataShowImage;

  public final TextView dataShowText;

  public final ConstraintLayout fragmentLayout;

  public final ImageView modeControlImage;

  public final TextView modeControlText;

  public final RelativeLayout modeLayout;

  public final TextViewDrawable titleText;

  public AhuAppBinding(ConstraintLayout rootView, ImageView bacImage, RelativeLayout dataLayout,
      ImageView dataShowImage, TextView dataShowText, ConstraintLayout fragmentLayout,
      ImageView modeControlImage, TextView modeControlText, RelativeLayout modeLayout,
      TextViewDrawable titleText) {
    this.rootView = rootView;
    this.bacImage = bacImage;
    this.dataLayout = dataLayout;
    this.dataShowImage = dataShowImage;
    this.dataShowText = dataShowText;
    this.fragmentLayout = fragmentLayout;
    this.modeControlImage = modeControlImage;
    this.modeControlText = modeControlText;
    this.modeLayout = modeLayout;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container and the tree stays detached.
   */
  public static AhuAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AhuAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind runs on the standalone tree; when attachToParent is true
    // the root is added explicitly below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ahu_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AhuAppBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labeled block
    // leaves id naming the first missing view, which the error message below reports.
    missingId: {
      id = R.id.bacImg;
      ImageView bacImage = rootView.findViewById(id);
      if (bacImage == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      RelativeLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dataShowImg;
      ImageView dataShowImage = rootView.findViewById(id);
      if (dataShowImage == null) {
        break missingId;
      }

      id = R.id.dataShowTxt;
      TextView dataShowText = rootView.findViewById(id);
      if (dataShowText == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      ConstraintLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.modeControlImg;
      ImageView modeControlImage = rootView.findViewById(id);
      if (modeControlImage == null) {
        break missingId;
      }

      id = R.id.modeControlTxt;
      TextView modeControlText = rootView.findViewById(id);
      if (modeControlText == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      RelativeLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextViewDrawable titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AhuAppBinding((ConstraintLayout) rootView, bacImage, dataLayout, dataShowImage, dataShowText, fragmentLayout, modeControlImage, modeControlText, modeLayout, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception
    // message is readable.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
