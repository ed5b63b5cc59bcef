/*
 * Declares the one callback through which a screen receives bill search detail models.
 */
package app.view;

import com.eltalix.smart.property.model.pay.BillSearchDetailModel;

import app.di.View2;

import java.util.List;

public interface BillSearchView extends View2 {
    void showBillDetails(List<BillSearchDetailModel> billSearchDetailModels);
}
