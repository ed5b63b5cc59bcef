/*
 * Looks up the views of the fragment_ahu_layout layout by resource id and holds them as typed
 * fields, so calling code can reach each widget without its own findViewById calls. Either inflate
 * overload creates the view tree and hands it to bind, which resolves every id in a fixed order
 * and only builds the binding when all lookups succeed. The first id not found stops the walk and
 * raises a NullPointerException naming that id's resource, so a layout that drops or renames an id
 * fails at bind time rather than at first use.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.CircleProgressView;

/**
 * ViewBinding for fragment_ahu_layout.xml.
 */
public final class AhuLayoutBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the view every lookup in bind searched from; bind casts it
     * to ConstraintLayout, so the layout's top-level element has to be one.
     */
    public final ConstraintLayout rootView;
    /**
     * Like the view fields below, this is set once in the constructor; when built through bind it
     * is never null, because bind stops before construction on any missing id.
     */
    public final ImageView airFanImg;
    public final TextViewDrawable airFanTitleTxt;
    public final TextView airFanTitleUnitTxt;
    public final TextViewDrawable airFanTitleValueTxt;
    public final ImageView airFanWarningImg;
    /**
     * bind assigns the generic findViewById result to this type, so the layout's view with this id
     * must be a CircleProgressView or subclass, otherwise the assignment throws
     * ClassCastException.
     */
    public final CircleProgressView arcProgressBar;
    public final TextView backWindTempTxt;
    public final TextView backWindTempValueTxt;
    public final ImageView functionImg;
    public final ImageView handleImg;
    public final TextView handleTxt;
    public final TextView humidityTxt;
    public final TextView humidityValueTxt;
    public final TextView humidityValueUnitTxt;
    public final ImageView innerBgImg;
    public final ImageView innerNoWindBgImg;
    public final TextView leftNumTxt;
    public final ImageView makeCodeImg;
    public final TextView makeCodeTxt;
    public final TextView middleNumTxt;
    public final TextView rightNumTxt;
    public final TextView showWorkModeTxt;
    public final TextView statusTitleTxt;
    public final TextView statusValueUnitTxt;
    public final ImageView strainerWarningImg;
    public final ImageView switchImg;
    public final TextView temperatureTxt;
    public final TextView temperatureValueTxt;
    public final TextView temperatureValueUnitTxt;
    public final ImageView timerImg;
    public final ImageView totalBg;
    public final TextViewDrawable waterValueNumbTxt;
    public final TextView waterValueNumbUnitTxt;
    public final TextViewDrawable waterValueTxt;
    public final TextView windTxt;
    public final TextView windValueTxt;
    public final TextView windValueUnitTxt;

    /**
     * Takes its arguments in the order bind passes them and performs no lookup or null check of
     * its own, so only bind guarantees non-null views; a direct caller must supply them itself.
     */
    public AhuLayoutBinding(ConstraintLayout rootView,
            ImageView airFanImg,
            TextViewDrawable airFanTitleTxt,
            TextView airFanTitleUnitTxt,
            TextViewDrawable airFanTitleValueTxt,
            ImageView airFanWarningImg,
            CircleProgressView arcProgressBar,
            TextView backWindTempTxt,
            TextView backWindTempValueTxt,
            ImageView functionImg,
            ImageView handleImg,
            TextView handleTxt,
            TextView humidityTxt,
            TextView humidityValueTxt,
            TextView humidityValueUnitTxt,
            ImageView innerBgImg,
            ImageView innerNoWindBgImg,
            TextView leftNumTxt,
            ImageView lineTxt,
            ImageView makeCodeImg,
            TextView makeCodeTxt,
            TextView middleNumTxt,
            TextView rightNumTxt,
            TextView runSwitchTxt,
            TextView showWorkModeTxt,
            TextView statusTitleTxt,
            TextView statusValueUnitTxt,
            ImageView strainerBgImg,
            ImageView strainerWarningImg,
            ImageView switchImg,
            TextView temperatureTxt,
            TextView temperatureValueTxt,
            TextView temperatureValueUnitTxt,
            ImageView timerImg,
            TextViewDrawable titleTxt,
            ImageView totalBg,
            TextViewDrawable waterValueNumbTxt,
            TextView waterValueNumbUnitTxt,
            TextViewDrawable waterValueTxt,
            TextView windTxt,
            TextView windValueTxt,
            TextView windValueUnitTxt) {
        this.rootView = rootView;
        this.airFanImg = airFanImg;
        this.airFanTitleTxt = airFanTitleTxt;
        this.airFanTitleUnitTxt = airFanTitleUnitTxt;
        this.airFanTitleValueTxt = airFanTitleValueTxt;
        this.airFanWarningImg = airFanWarningImg;
        this.arcProgressBar = arcProgressBar;
        this.backWindTempTxt = backWindTempTxt;
        this.backWindTempValueTxt = backWindTempValueTxt;
        this.functionImg = functionImg;
        this.handleImg = handleImg;
        this.handleTxt = handleTxt;
        this.humidityTxt = humidityTxt;
        this.humidityValueTxt = humidityValueTxt;
        this.humidityValueUnitTxt = humidityValueUnitTxt;
        this.innerBgImg = innerBgImg;
        this.innerNoWindBgImg = innerNoWindBgImg;
        this.leftNumTxt = leftNumTxt;
        this.makeCodeImg = makeCodeImg;
        this.makeCodeTxt = makeCodeTxt;
        this.middleNumTxt = middleNumTxt;
        this.rightNumTxt = rightNumTxt;
        this.showWorkModeTxt = showWorkModeTxt;
        this.statusTitleTxt = statusTitleTxt;
        this.statusValueUnitTxt = statusValueUnitTxt;
        this.strainerWarningImg = strainerWarningImg;
        this.switchImg = switchImg;
        this.temperatureTxt = temperatureTxt;
        this.temperatureValueTxt = temperatureValueTxt;
        this.temperatureValueUnitTxt = temperatureValueUnitTxt;
        this.timerImg = timerImg;
        this.totalBg = totalBg;
        this.waterValueNumbTxt = waterValueNumbTxt;
        this.waterValueNumbUnitTxt = waterValueNumbUnitTxt;
        this.waterValueTxt = waterValueTxt;
        this.windTxt = windTxt;
        this.windValueTxt = windValueTxt;
        this.windValueUnitTxt = windValueUnitTxt;
    }

    /**
     * Satisfies ViewBinding by returning the same root passed at construction, the view that
     * contains every other bound view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams for the root, so the
     * root element's layout_ attributes are not applied until some caller adds it to a parent.
     */
    public static AhuLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false so the parent still supplies matching
     * LayoutParams while the returned view is the layout root itself; inflating with attach true
     * would return parent instead, which bind would then search and cast. When attachToParent is
     * true the root is added explicitly afterwards, and when false, attaching is left to the
     * caller.
     */
    public static AhuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ahu_layout, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    /**
     * Resolves ids one after another, each time storing the id in id before the lookup, so
     * whenever a lookup returns null and the block is left, id holds exactly the missing view's
     * id. The method returns only from inside the block, once all lookups have succeeded.
     */
    public static AhuLayoutBinding bind(View rootView) {
        int id = R.id.airFanImg;
        // Leaving this labeled block skips the return and drops to the error path below, which
        // avoids a separate check for each view after the walk.
        missingId: {
            ImageView airFanImg = rootView.findViewById(id);
            if (airFanImg == null) break missingId;
            id = R.id.airFanTitleTxt;
            TextViewDrawable airFanTitleTxt = rootView.findViewById(id);
            if (airFanTitleTxt == null) break missingId;
            id = R.id.airFanTitleUnitTxt;
            TextView airFanTitleUnitTxt = rootView.findViewById(id);
            if (airFanTitleUnitTxt == null) break missingId;
            id = R.id.airFanTitleValueTxt;
            TextViewDrawable airFanTitleValueTxt = rootView.findViewById(id);
            if (airFanTitleValueTxt == null) break missingId;
            id = R.id.airFanWarningImg;
            ImageView airFanWarningImg = rootView.findViewById(id);
            if (airFanWarningImg == null) break missingId;
            id = R.id.arcProgressBar;
            CircleProgressView arcProgressBar = rootView.findViewById(id);
            if (arcProgressBar == null) break missingId;
            id = R.id.backWindTempTxt;
            TextView backWindTempTxt = rootView.findViewById(id);
            if (backWindTempTxt == null) break missingId;
            id = R.id.backWindTempValueTxt;
            TextView backWindTempValueTxt = rootView.findViewById(id);
            if (backWindTempValueTxt == null) break missingId;
            // The resource id is spelled fucntionImg while the field is functionImg, so the layout
            // must keep that id spelling for this lookup to succeed.
            id = R.id.fucntionImg;
            ImageView functionImg = rootView.findViewById(id);
            if (functionImg == null) break missingId;
            id = R.id.handleImg;
            ImageView handleImg = rootView.findViewById(id);
            if (handleImg == null) break missingId;
            id = R.id.handleTxt;
            TextView handleTxt = rootView.findViewById(id);
            if (handleTxt == null) break missingId;
            id = R.id.humidityTxt;
            TextView humidityTxt = rootView.findViewById(id);
            if (humidityTxt == null) break missingId;
            id = R.id.humidityValueTxt;
            TextView humidityValueTxt = rootView.findViewById(id);
            if (humidityValueTxt == null) break missingId;
            id = R.id.humidityValueUnitTxt;
            TextView humidityValueUnitTxt = rootView.findViewById(id);
            if (humidityValueUnitTxt == null) break missingId;
            id = R.id.innerBgImg;
            ImageView innerBgImg = rootView.findViewById(id);
            if (innerBgImg == null) break missingId;
            id = R.id.innerNoWindBgImg;
            ImageView innerNoWindBgImg = rootView.findViewById(id);
            if (innerNoWindBgImg == null) break missingId;
            id = R.id.leftNumTxt;
            TextView leftNumTxt = rootView.findViewById(id);
            if (leftNumTxt == null) break missingId;
            id = R.id.lineTxt;
            ImageView lineTxt = rootView.findViewById(id);
            if (lineTxt == null) break missingId;
            id = R.id.makeCodeImg;
            ImageView makeCodeImg = rootView.findViewById(id);
            if (makeCodeImg == null) break missingId;
            id = R.id.makeCodeTxt;
            TextView makeCodeTxt = rootView.findViewById(id);
            if (makeCodeTxt == null) break missingId;
            id = R.id.middleNumTxt;
            TextView middleNumTxt = rootView.findViewById(id);
            if (middleNumTxt == null) break missingId;
            id = R.id.rightNumTxt;
            TextView rightNumTxt = rootView.findViewById(id);
            if (rightNumTxt == null) break missingId;
            id = R.id.runSwitchTxt;
            TextView runSwitchTxt = rootView.findViewById(id);
            if (runSwitchTxt == null) break missingId;
            id = R.id.showWorkModeTxt;
            TextView showWorkModeTxt = rootView.findViewById(id);
            if (showWorkModeTxt == null) break missingId;
            id = R.id.statusTitleTxt;
            TextView statusTitleTxt = rootView.findViewById(id);
            if (statusTitleTxt == null) break missingId;
            id = R.id.statusValueUnitTxt;
            TextView statusValueUnitTxt = rootView.findViewById(id);
            if (statusValueUnitTxt == null) break missingId;
            id = R.id.strainerBgImg;
            ImageView strainerBgImg = rootView.findViewById(id);
            if (strainerBgImg == null) break missingId;
            id = R.id.strainerWarningImg;
            ImageView strainerWarningImg = rootView.findViewById(id);
            if (strainerWarningImg == null) break missingId;
            id = R.id.switchImg;
            ImageView switchImg = rootView.findViewById(id);
            if (switchImg == null) break missingId;
            id = R.id.temperatureTxt;
            TextView temperatureTxt = rootView.findViewById(id);
            if (temperatureTxt == null) break missingId;
            id = R.id.temperatureValueTxt;
            TextView temperatureValueTxt = rootView.findViewById(id);
            if (temperatureValueTxt == null) break missingId;
            id = R.id.temperatureValueUnitTxt;
            TextView temperatureValueUnitTxt = rootView.findViewById(id);
            if (temperatureValueUnitTxt == null) break missingId;
            id = R.id.timerImg;
            ImageView timerImg = rootView.findViewById(id);
            if (timerImg == null) break missingId;
            id = R.id.titleTxt;
            TextViewDrawable titleTxt = rootView.findViewById(id);
            if (titleTxt == null) break missingId;
            id = R.id.totalBg;
            ImageView totalBg = rootView.findViewById(id);
            if (totalBg == null) break missingId;
            id = R.id.waterValueNumbTxt;
            TextViewDrawable waterValueNumbTxt = rootView.findViewById(id);
            if (waterValueNumbTxt == null) break missingId;
            id = R.id.waterValueNumbUnitTxt;
            TextView waterValueNumbUnitTxt = rootView.findViewById(id);
            if (waterValueNumbUnitTxt == null) break missingId;
            id = R.id.waterValueTxt;
            TextViewDrawable waterValueTxt = rootView.findViewById(id);
            if (waterValueTxt == null) break missingId;
            id = R.id.windTxt;
            TextView windTxt = rootView.findViewById(id);
            if (windTxt == null) break missingId;
            id = R.id.windValueTxt;
            TextView windValueTxt = rootView.findViewById(id);
            if (windValueTxt == null) break missingId;
            id = R.id.windValueUnitTxt;
            TextView windValueUnitTxt = rootView.findViewById(id);
            if (windValueUnitTxt == null) break missingId;

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            // Arguments are positional and many share the type TextView, so swapping two of them
            // still compiles but binds the wrong widget; the order must follow the constructor's
            // parameter list.
            return new AhuLayoutBinding((ConstraintLayout) rootView,
                    airFanImg, airFanTitleTxt, airFanTitleUnitTxt, airFanTitleValueTxt, airFanWarningImg,
                    arcProgressBar, backWindTempTxt, backWindTempValueTxt, functionImg,
                    handleImg, handleTxt, humidityTxt, humidityValueTxt, humidityValueUnitTxt,
                    innerBgImg, innerNoWindBgImg, leftNumTxt, lineTxt, makeCodeImg, makeCodeTxt,
                    middleNumTxt, rightNumTxt, runSwitchTxt, showWorkModeTxt, statusTitleTxt, statusValueUnitTxt,
                    strainerBgImg, strainerWarningImg, switchImg, temperatureTxt, temperatureValueTxt,
                    temperatureValueUnitTxt, timerImg, titleTxt, totalBg,
                    waterValueNumbTxt, waterValueNumbUnitTxt, waterValueTxt,
                    windTxt, windValueTxt, windValueUnitTxt);
        }

        // The message uses the full resource name rather than the raw integer. For example, a
        // missing airFanImg reports "com.eltalix.smart.property:id/airFanImg".
        String missingId = rootView.getResources().getResourceName(id);
        // Because both inflate overloads end in bind, they raise this same exception when a
        // required id is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
