/*
 * Picks a divider for each list position from the item at that index. Each item is cast to
 * BuildFloorEquipmentModel. Items of type 0 get an empty divider. Every other item gets a side
 * line of width 5 toward its neighbour and a bottom line of width 10, both in the same color.
 * Items with isLeft() true get the side line on the right, and the others get it on the left.
 */
package app.ui.widget;

import android.content.Context;

import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ItemDividerDecoration extends Y_DividerItemDecoration {

    /**
     * Indexed by adapter position, so it must hold the same items in the same order as the list
     * being decorated.
     */
    public List<MultiItemEntity> items;

    public ItemDividerDecoration(Context context, List<MultiItemEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public Y_Divider getDivider(int position) {
        // Any element that is not a BuildFloorEquipmentModel makes this cast throw
        // ClassCastException.
        BuildFloorEquipmentModel entity = (BuildFloorEquipmentModel) (items.get(position));
        // Type 0 rows get a divider with no lines.
        if (entity.getItemType() == 0) {
            return new Y_DividerBuilder().create();
        } else {
            // Left-column items take the line on their right side, and right-column items on their
            // left.
            if (entity.isLeft()) {
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setRightSideLine(true, 0xFFFFFF, 5, 0, 0);
                builder.setBottomSideLine(true, 0xFFFFFF, 10, 0, 0);
                return builder.create();
            } else {
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setLeftSideLine(true, 0xFFFFFF, 5, 0, 0);
                builder.setBottomSideLine(true, 0xFFFFFF, 10, 0, 0);
                return builder.create();
            }
        }
    }
}
