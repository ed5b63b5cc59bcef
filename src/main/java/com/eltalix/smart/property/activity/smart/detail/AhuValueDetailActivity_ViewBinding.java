/*
 * Binds the twenty views that AhuValueDetailActivity reads from its layout, among them image and
 * text views, a scrolling container, a list, two editable text fields, three radio buttons with
 * their group and the operation row, and releases them in unbind. The constructor needs the
 * inflated root as source, and unbind may be called only once.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

public class AhuValueDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  public AhuValueDetailActivity target;

  /**
   * Lookups run in field order and stop at the first failure: an id missing under source or a view
   * of another class throws, leaving earlier fields of target already set.
   */
  public AhuValueDetailActivity_ViewBinding(AhuValueDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.equipmentNameTxt = Utils.findRequiredViewAsType(source, R.id.equipmentNameTxt, "field 'equipmentNameTxt'", TextView.class);
    target.equipmentMainNameTxt = Utils.findRequiredViewAsType(source, R.id.equipmentMainNameTxt, "field 'equipmentMainNameTxt'", TextView.class);
    target.statusMainTitleTxt = Utils.findRequiredViewAsType(source, R.id.statusMainTitleTxt, "field 'statusMainTitleTxt'", TextView.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextView.class);
    target.switchImg = Utils.findRequiredViewAsType(source, R.id.switchImg, "field 'switchImg'", ImageView.class);
    target.statusTitleTxt = Utils.findRequiredViewAsType(source, R.id.statusTitleTxt, "field 'statusTitleTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", RelativeLayout.class);
    // Both value fields are bound as EditText, so the layout must use EditText or a subclass under
    // these ids.
    target.backWindTempValueTxt = Utils.findRequiredViewAsType(source, R.id.backWindTempValueTxt, "field 'backWindTempValueTxt'", EditText.class);
    target.newWindUnitValueText = Utils.findRequiredViewAsType(source, R.id.newWindUnitValueText, "field 'newWindUnitValueText'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // The three radio buttons use the app's DrawableCenterRadioButton widget and are bound
    // separately from radioGroup, which the layout must also provide.
    target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
    target.makeCoolRadio = Utils.findRequiredViewAsType(source, R.id.makeCoolRadio, "field 'makeCoolRadio'", DrawableCenterRadioButton.class);
    target.makeWindRadio = Utils.findRequiredViewAsType(source, R.id.makeWindRadio, "field 'makeWindRadio'", DrawableCenterRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.operationTxt = Utils.findRequiredViewAsType(source, R.id.operationTxt, "field 'operationTxt'", TextView.class);
    target.refreshDataTimeTxt = Utils.findRequiredViewAsType(source, R.id.refreshDataTimeTxt, "field 'refreshDataTimeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AhuValueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a second call hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    // Every bound field is reset to null so the activity holds no views after unbind; a field
    // added to the constructor needs a matching line here.
    target.ivBack = null;
    target.scrollView = null;
    target.equipmentNameTxt = null;
    target.equipmentMainNameTxt = null;
    target.statusMainTitleTxt = null;
    target.locationTxt = null;
    target.switchImg = null;
    target.statusTitleTxt = null;
    target.recyclerView = null;
    target.operationLayout = null;
    target.backWindTempValueTxt = null;
    target.newWindUnitValueText = null;
    target.layout = null;
    target.heatingRadio = null;
    target.makeCoolRadio = null;
    target.makeWindRadio = null;
    target.radioGroup = null;
    target.arrowImg = null;
    target.operationTxt = null;
    target.refreshDataTimeTxt = null;
  }
}
