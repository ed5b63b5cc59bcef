/*
 * Cell for a detail grid holding a name and a value, a view type reported through getItemType, a
 * column count reported through getSpanSize, and a flag for drawing a bottom divider.
 */
package com.eltalix.smart.property.model.ahu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util.picker.SpanSizeProvider;

import net.talretra.framework.rx.model.BaseModel;

public class AhuDetailModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {
    public int type;
    public int size; //spanSize
    public boolean isShowBottomLine = false;//底部分割线
    public String name;
    public String value;

    /**
     * Sets all five fields at once, and the class has no no-argument constructor; type chooses the
     * cell layout in a multi-type adapter and size the number of grid columns it covers.
     */
    public AhuDetailModel(int type, int size, boolean isShowBottomLine, String name, String value) {
        this.type = type;
        this.size = size;
        this.isShowBottomLine = isShowBottomLine;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowBottomLine(boolean isShowBottomLine) {
        this.isShowBottomLine = isShowBottomLine;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int getSpanSize() {
        return size;
    }
}
