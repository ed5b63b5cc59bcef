/*
 * A scene choice made of a name and two drawable resource ids, one for the selected state and one
 * for the unselected state. getAllList builds the fixed set of four choices from the app's
 * resources.
 */
package com.eltalix.smart.property.model.scene;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneReplaceModel extends BaseModel {
    /**
     * Drawable resource ids. The constructor sets both backgrounds and the name.
     */
    public int selectBg;
    public int notSelectBg;
    public String name;

    public SceneReplaceModel(int selectBg, int notSelectBg, String name) {
        this.selectBg = selectBg;
        this.notSelectBg = notSelectBg;
        this.name = name;
    }

    /**
     * Each call creates a new list of new objects. Entry i pairs selectBgs[i] and notSelectBgs[i]
     * with names[i] from R.array.scene_pad_array. The loop is fixed at 4, so a string array with
     * fewer than four entries raises ArrayIndexOutOfBoundsException, and any names past the fourth
     * are ignored.
     */
    public static List<SceneReplaceModel> getAllList() {
        List<SceneReplaceModel> lists = new ArrayList<>();
        String[] names = App.getInstance().getResources().getStringArray(R.array.scene_pad_array);
        int[] selectBgs = new int[]{R.drawable.ic_icon_svg_replace_projection_select_style, R.drawable.ic_icon_svg_tea_break_select, R.drawable.ic_icon_svg_meet_time_select, R.drawable.ic_icon_svg_break_up_select};
        int[] notSelectBgs = new int[]{R.drawable.ic_icon_svg_replace_projection_style, R.drawable.ic_icon_svg_tea_break, R.drawable.ic_icon_svg_meet_time, R.drawable.ic_icon_svg_break_up};
        for (int i = 0; i < 4; i++) {
            lists.add(new SceneReplaceModel(selectBgs[i], notSelectBgs[i], names[i]));
        }
        return lists;
    }

    public int getSelectBg() {
        return selectBg;
    }

    public int getNotSelectBg() {
        return notSelectBg;
    }

    public String getName() {
        return name;
    }

    public void setSelectBg(int selectBg) {
        this.selectBg = selectBg;
    }

    public void setNotSelectBg(int notSelectBg) {
        this.notSelectBg = notSelectBg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
