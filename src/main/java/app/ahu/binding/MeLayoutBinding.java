/*
 * Binds the fragment_me layout: inflate creates the view tree and passes it to bind, which looks
 * up each required id in turn and constructs the binding only when all are present. A missing id
 * ends the walk and throws a NullPointerException carrying that id's resource name. The binding
 * exposes the root and the aboutMeTxt view as fields.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;

/**
 * ViewBinding for fragment_me.xml.
 */
public final class MeLayoutBinding implements ViewBinding {

    /**
     * Root the lookups were made from; bind casts it to ConstraintLayout, so the layout's top
     * element has to be one.
     */
    public final ConstraintLayout rootView;
    /**
     * Non-null when the binding comes from bind, which aborts before construction if this id is
     * missing.
     */
    public final TextViewDrawable aboutMeTxt;

    /**
     * Parameter order must match the call in bind exactly; several parameters share a type, so a
     * swap would compile.
     */
    public MeLayoutBinding(ConstraintLayout rootView,
            TextViewDrawable aboutMeTxt,
            ImageButton alarmBtn,
            ConstraintLayout rootLayout2,
            TextViewDrawable changePwdTxt,
            TextViewDrawable clearDishTxt,
            TextViewDrawable deviceAccessTxt,
            TextView dutyTxt,
            Button exitBtn,
            ImageView headerPortraitImg,
            TextView line0Txt,
            TextView line1Txt,
            TextView line2Txt,
            TextView line3Txt,
            TextView line4Txt,
            RelativeLayout messageLayout,
            TextView nameTxt,
            TextViewDrawable payFeesTxt,
            TextView unReadTxt) {
        this.rootView = rootView;
        this.aboutMeTxt = aboutMeTxt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes get no LayoutParams until it is
     * added to a container.
     */
    public static MeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the parent supplies LayoutParams yet the layout root, not the
     * parent, is handed to bind; when attachToParent is true the root is then added explicitly.
     */
    public static MeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id first, so after any break id names the view that was not
     * found; the return inside the block is reached only when every lookup succeeded.
     */
    public static MeLayoutBinding bind(View rootView) {
        int id = R.id.aboutMeTxt;
        missingId: {
            TextViewDrawable aboutMeTxt = rootView.findViewById(id);
            if (aboutMeTxt == null) break missingId;
            id = R.id.alarmBtn;
            ImageButton alarmBtn = rootView.findViewById(id);
            if (alarmBtn == null) break missingId;
            // No lookup here: the root itself is cast, so id is not updated and no null check is
            // needed, but a root of another type throws ClassCastException at this point.
            ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;
            id = R.id.changePwdTxt;
            TextViewDrawable changePwdTxt = rootView.findViewById(id);
            if (changePwdTxt == null) break missingId;
            id = R.id.clearDishTxt;
            TextViewDrawable clearDishTxt = rootView.findViewById(id);
            if (clearDishTxt == null) break missingId;
            id = R.id.deviceAccessTxt;
            TextViewDrawable deviceAccessTxt = rootView.findViewById(id);
            if (deviceAccessTxt == null) break missingId;
            id = R.id.dutyTxt;
            TextView dutyTxt = rootView.findViewById(id);
            if (dutyTxt == null) break missingId;
            id = R.id.exitBtn;
            Button exitBtn = rootView.findViewById(id);
            if (exitBtn == null) break missingId;
            id = R.id.headerPortraitImg;
            ImageView headerPortraitImg = rootView.findViewById(id);
            if (headerPortraitImg == null) break missingId;
            id = R.id.line0Txt;
            TextView line0Txt = rootView.findViewById(id);
            if (line0Txt == null) break missingId;
            id = R.id.line1Txt;
            TextView line1Txt = rootView.findViewById(id);
            if (line1Txt == null) break missingId;
            id = R.id.line2Txt;
            TextView line2Txt = rootView.findViewById(id);
            if (line2Txt == null) break missingId;
            id = R.id.line3Txt;
            TextView line3Txt = rootView.findViewById(id);
            if (line3Txt == null) break missingId;
            id = R.id.line4Txt;
            TextView line4Txt = rootView.findViewById(id);
            if (line4Txt == null) break missingId;
            id = R.id.messageLayout;
            RelativeLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) break missingId;
            id = R.id.nameTxt;
            TextView nameTxt = rootView.findViewById(id);
            if (nameTxt == null) break missingId;
            id = R.id.payFeesTxt;
            TextViewDrawable payFeesTxt = rootView.findViewById(id);
            if (payFeesTxt == null) break missingId;
            id = R.id.unReadTxt;
            TextView unReadTxt = rootView.findViewById(id);
            if (unReadTxt == null) break missingId;

            return new MeLayoutBinding((ConstraintLayout) rootView,
                    aboutMeTxt, alarmBtn, rootLayout2, changePwdTxt, clearDishTxt,
                    deviceAccessTxt, dutyTxt, exitBtn, headerPortraitImg, line0Txt,
                    line1Txt, line2Txt, line3Txt, line4Txt, messageLayout,
                    nameTxt, payFeesTxt, unReadTxt);
        }

        // A resource name such as "com.eltalix.smart.property:id/nameTxt" identifies the missing
        // view, taken from the last value assigned to id.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads end in bind, so they surface this exception too when the layout
        // lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
