/*
 * Binds the same eleven views as the SmartPageFragment binding plus one more text view,
 * oneOperateTxt, into a SmartPageNewFragment, twelve in total, and nulls them all on unbind. Every
 * lookup must succeed for construction to complete, so the layout given as source has to contain
 * all twelve ids. Unbind works exactly once per binding.
 */
package com.eltalix.smart.property.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.BannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SmartPageNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which uses it to detect a repeated call.
   */
  public SmartPageNewFragment target;

  public SmartPageNewFragment_ViewBinding(SmartPageNewFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view throws and leaves the later
    // fields unassigned.
    target.floorRecyclerView = Utils.findRequiredViewAsType(source, R.id.floorRecyclerView, "field 'floorRecyclerView'", FeedRootRecyclerView.class);
    target.houseRecyclerView = Utils.findRequiredViewAsType(source, R.id.houseRecyclerView, "field 'houseRecyclerView'", FeedRootRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.equipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.equipmentRecyclerView, "field 'equipmentRecyclerView'", FeedRootRecyclerView.class);
    target.allEquipmentImg = Utils.findRequiredViewAsType(source, R.id.allEquipmentImg, "field 'allEquipmentImg'", ImageView.class);
    target.intelligentTxt = Utils.findRequiredViewAsType(source, R.id.intelligentTxt, "field 'intelligentTxt'", TextView.class);
    target.projectNameTxt = Utils.findRequiredViewAsType(source, R.id.projectNameTxt, "field 'projectNameTxt'", TextView.class);
    target.allEquipmentTxt = Utils.findRequiredViewAsType(source, R.id.allEquipmentTxt, "field 'allEquipmentTxt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noDataTxt = Utils.findRequiredViewAsType(source, R.id.noDataTxt, "field 'noDataTxt'", TextView.class);
    // oneOperateTxt is the only field this binding has that the SmartPageFragment binding lacks.
    target.oneOperateTxt = Utils.findRequiredViewAsType(source, R.id.oneOperateTxt, "field 'oneOperateTxt'", TextView.class);
    target.operationLayout = Utils.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SmartPageNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw at the check above.
    this.target = null;

    target.floorRecyclerView = null;
    target.houseRecyclerView = null;
    target.indicator = null;
    target.equipmentRecyclerView = null;
    target.allEquipmentImg = null;
    target.intelligentTxt = null;
    target.projectNameTxt = null;
    target.allEquipmentTxt = null;
    target.smartRefreshLayout = null;
    target.noDataTxt = null;
    // The extra field is cleared with the rest, so no view reference outlives the binding.
    target.oneOperateTxt = null;
    target.operationLayout = null;
  }
}
