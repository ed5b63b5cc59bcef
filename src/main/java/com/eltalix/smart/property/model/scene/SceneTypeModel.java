/*
 * Builds the fixed set of scene modes offered for selection, each pairing a display name with a
 * selected and an unselected drawable. getAllSceneType reads the names from the alarm_source
 * string array through the App singleton's resources. It pairs the first four names with two
 * drawable lists by index and returns a new list on every call.
 */
package com.eltalix.smart.property.model.scene;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneTypeModel extends BaseModel {
    public String name;
    public Integer selectBg;
    public Integer selectNotBg;

    public SceneTypeModel(String name, Integer selectBg, Integer selectNotBg) {
        this.name = name;
        this.selectBg = selectBg;
        this.selectNotBg = selectNotBg;
    }

    /**
     * 获取所有场景模式
     */
    public static List<SceneTypeModel> getAllSceneType() {
        List<SceneTypeModel> sceneTypeStrings = new ArrayList<>();
        // The array must hold at least four entries, or get(i) throws IndexOutOfBoundsException;
        // any extra entries are ignored.
        List<String> alarmSources = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.alarm_source));

        // Index i here must line up with index i in snbgs and in the name array; reordering one
        // list alone pairs a name with the wrong icons.
        List<Integer> sbgs = new ArrayList<>();
        sbgs.add(R.drawable.ic_icon_svg_work_select);
        sbgs.add(R.drawable.ic_icon_svg_work_off_select);
        sbgs.add(R.drawable.ic_icon_svg_break_select);
        sbgs.add(R.drawable.ic_icon_scene_hand_select_style);

        List<Integer> snbgs = new ArrayList<>();
        snbgs.add(R.drawable.ic_icon_svg_work);
        snbgs.add(R.drawable.ic_icon_svg_work_off);
        snbgs.add(R.drawable.ic_icon_svg_break);
        snbgs.add(R.drawable.ic_icon_scene_hand_style);

        for (int i = 0; i < 4; i++) {
            sceneTypeStrings.add(new SceneTypeModel(alarmSources.get(i),
                    sbgs.get(i), snbgs.get(i)));
        }
        return sceneTypeStrings;
    }

    public String getName() {
        return name;
    }

    public Integer getSelectBg() {
        return selectBg;
    }

    public Integer getSelectNotBg() {
        return selectNotBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectBg(Integer selectBg) {
        this.selectBg = selectBg;
    }

    public void setSelectNotBg(Integer selectNotBg) {
        this.selectNotBg = selectNotBg;
    }
}
