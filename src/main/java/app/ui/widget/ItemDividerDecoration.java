package app.ui.widget;

import android.content.Context;

import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;
import e.e.a.c.a.e.a_2;

import java.util.List;

public class ItemDividerDecoration extends Y_DividerItemDecoration {

    public List<a_2> items;

    public ItemDividerDecoration(Context context, List<a_2> items) {
        super(context);
        this.items = items;
    }

    @Override
    public b_2 n(int position) {
        // Every entry must be a BuildFloorEquipmentModel, or the cast throws.
        BuildFloorEquipmentModel entity = (BuildFloorEquipmentModel) (items.get(position));
        // Type 0 gets the builder's default result. Other types call d when isLeft and c
        // otherwise, each with 5, and then b with 10.
        if (entity.getItemType() == 0) {
            return new c_2().a();
        } else {
            if (entity.isLeft()) {
                c_2 builder = new c_2();
                builder.d(true, 0xFFFFFF, 5, 0, 0);
                builder.b(true, 0xFFFFFF, 10, 0, 0);
                return builder.a();
            } else {
                c_2 builder = new c_2();
                builder.c(true, 0xFFFFFF, 5, 0, 0);
                builder.b(true, 0xFFFFFF, 10, 0, 0);
                return builder.a();
            }
        }
    }
}
