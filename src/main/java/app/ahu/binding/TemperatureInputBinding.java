/*
 * Binds the temperature input layout: an edit field, unit label and confirm button inside a
 * RelativeLayout root. bind looks up the edit field, margin text, button and unit text by ID in
 * that order and throws naming the first one absent; inflate only creates the tree and delegates
 * to bind.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.eltalix.smart.property.R;

public final class TemperatureInputBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    
  public final EditText inputEdit;

  public final RelativeLayout inputLayout;

  public final TextView unitText;

  public final Button sureButton;

  /**
   * marginText is required by bind but not stored; inputLayout receives the same object as the
   * root.
   */
  public TemperatureInputBinding(RelativeLayout rootView, EditText inputEdit,
      RelativeLayout inputLayout, TextView marginText, Button sureButton, TextView unitText) {
    this.rootLayout = rootView;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.sureButton = sureButton;
    this.unitText = unitText;
  }

  @Override
  public RelativeLayout getRoot() {
      return rootLayout;
  }

  public static TemperatureInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemperatureInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it
    // manually after inflation.
    View root = inflater.inflate(R.layout.activity_ahu_temperature_input__layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemperatureInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inputEdit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // inputLayout is not looked up by ID: it is the root view itself cast to RelativeLayout, so
      // inputLayout and rootLayout refer to the same view, and a root of another type fails here
      // with ClassCastException.
      RelativeLayout inputLayout = (RelativeLayout)rootView;
      id = R.id.marginTxt;
      TextView marginText = rootView.findViewById(id);
      if (marginText == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.unitTxt;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new TemperatureInputBinding((RelativeLayout) rootView, inputEdit, inputLayout, marginText, sureButton, unitText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
