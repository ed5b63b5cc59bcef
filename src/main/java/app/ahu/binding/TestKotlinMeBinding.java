/*
 * Binds the activity_test_kotlin_me layout, which bind requires to contain ten identified children
 * (texts, a checkbox, an icon and two drawable text views), yet only the version text is kept as a
 * field. bind checks each ID in declaration order and stops at the first missing view, reporting
 * it by resource name; the inflate overloads just build the tree and delegate to bind.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;

public final class TestKotlinMeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
  public final TextView versionText;

  /**
   * Every child except versionText is accepted only so the constructor matches what bind
   * validates; none of them is stored.
   */
  public TestKotlinMeBinding(ConstraintLayout rootView, TextView allRightText,
      TextView appEnNameText, TextView appNameText, CheckBox checkbox, ImageView iconImage,
      TextView lineText, TextView line2Text, TextViewDrawable privacyText,
      TextViewDrawable userServiceText, TextView versionText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  public static TestKotlinMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestKotlinMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; if attachToParent is true the root is added afterwards, so a null parent
    // in that case throws.
    View root = inflater.inflate(R.layout.activity_test_kotlin_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestKotlinMeBinding bind(View rootView) {
    int id;
    // The order of the checks decides which missing view is reported: with both the checkbox and
    // versionTxt absent, the block breaks at R.id.checkbox and the error names that one.
    missingId: {
      id = R.id.allRightTxt;
      TextView allRightText = rootView.findViewById(id);
      if (allRightText == null) {
        break missingId;
      }

      id = R.id.appEnNameTxt;
      TextView appEnNameText = rootView.findViewById(id);
      if (appEnNameText == null) {
        break missingId;
      }

      id = R.id.appNameTxt;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line;
      TextView lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2Text = rootView.findViewById(id);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextViewDrawable privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.userServiceText;
      TextViewDrawable userServiceText = rootView.findViewById(id);
      if (userServiceText == null) {
        break missingId;
      }

      id = R.id.versionTxt;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new TestKotlinMeBinding((ConstraintLayout) rootView, allRightText, appEnNameText, appNameText, checkbox, iconImage, lineText, line2Text, privacyText, userServiceText, versionText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
