/*
 * Wraps the inflated fragment_ahu_data_layout view tree and exposes its child views as typed final
 * fields. Callers either use inflate or inflateAndBind, which inflate the layout and pass the root
 * to bind, or call bind directly on a root that is already inflated. bind looks up every required
 * id under that root in a fixed order and stops at the first one that is absent, reporting it by
 * resource name in a NullPointerException. The constructor runs only when every id was found.
 * After construction the object holds only view references, and its one behaviour is returning the
 * root.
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
 * Implements ViewBinding only through getRoot. Every field is final and refers to a view inside
 * one inflated hierarchy, so each new inflation of the layout needs its own binding.
 */
public final class AhuDataLayoutBinding implements ViewBinding {
  
  /**
   * The view that bind received, cast to ConstraintLayout. getRoot hands back this exact object,
   * so the layout's top-level element has to be a ConstraintLayout.
   */
  public final ConstraintLayout rootLayout;
  
  public final ImageView airFanImg;
  
  public final ImageView airFanWarningImg;
  
  /**
   * Typed as the app's own CircleProgressView rather than a platform class, so the layout element
   * with this id must be that class or a subclass.
   */
  public final CircleProgressView arcProgressBar;
  
  /**
   * TextViewDrawable comes from the imported textdrawablelibrary. For each field of this type, the
   * matching layout element must be of that class for bind's cast to succeed.
   */
  public final TextViewDrawable backHumTempTxt;
  
  public final TextView backHumidityValueTxt;
  
  public final TextView backTemperatureTxt;
  
  public final TextView backWindFeedBack1Txt;
  
  public final TextView backWindFeedBack1ValueTxt;
  
  public final TextView backWindFeedBack2Txt;
  
  public final TextView backWindFeedBack2ValueTxt;
  
  public final TextViewDrawable backWindTxt;
  
  public final ImageView coolImg;
  
  public final TextView coolWaterFeedBack1Txt;
  
  public final TextView coolWaterFeedBack1ValueTxt;
  
  public final TextView coolWaterFeedBack2Txt;
  
  public final TextView coolWaterFeedBack2ValueTxt;
  
  public final TextViewDrawable coolWaterTxt;
  
  public final ImageView handleImg;
  
  public final TextView handleTxt;
  
  public final TextView humidityValueTxt;
  
  public final ImageView innerBgImg;
  
  public final ImageView innerNoWindBgImg;
  
  public final TextViewDrawable newBackWindTxt;

  public final TextViewDrawable newBackWindTxtCoolTxt;

  public final TextView newBackWindHumTxt;

  public final TextView newWindFeedBack1Txt;

  public final TextView newWindFeedBack1ValueTxt;

  public final TextViewDrawable newWindTxt;

  public final TextView newWindFeedBack2Txt;

  public final TextView newWindFeedBack2ValueTxt;
  
  public final TextView sendTemperatureTxt;

  public final TextViewDrawable sendTxt;

  public final TextViewDrawable statusTitleTxt;

  public final ImageView strainerWarningImg;

  public final TextView temperatureTxt;

  public final TextViewDrawable windTxt;

  public final TextView line0Txt;

  public final TextView line1Txt;

  public final TextViewDrawable newWindLayoutTxt;

  /**
   * Distinct from the rightLine TextView that bind also requires; only this ImageView is kept.
   */
  public final ImageView rightLineImg;
  
  /**
   * Arguments are positional and many share a type, so two swapped TextView arguments still
   * compile and quietly bind the wrong views. bind's call must follow the order here, not the
   * field order above. Nothing checks for null, so a caller other than bind can build a binding
   * with null fields.
   */
  public AhuDataLayoutBinding(ConstraintLayout rootLayout, ImageView airFanImg,
      ImageView airFanWarningImg, CircleProgressView arcProgressBar,
      TextViewDrawable backHumTempTxt, ConstraintLayout backHumidityLayout,
      TextView backHumidityValueTxt, TextView backTemperatureTxt, TextView backWindFeedBack1Txt,
      TextView backWindFeedBack1ValueTxt, TextView backWindFeedBack2Txt,
      TextView backWindFeedBack2ValueTxt, ConstraintLayout backWindLayout,
      TextViewDrawable backWindTxt, ImageView coolImg, TextView coolWaterFeedBack1Txt,
      TextView coolWaterFeedBack1ValueTxt, TextView coolWaterFeedBack2Txt,
      TextView coolWaterFeedBack2ValueTxt, ConstraintLayout coolWaterLayout,
      TextViewDrawable coolWaterTxt, ImageView handleImg, TextView handleTxt,
      ConstraintLayout humidityLayout, TextView humidityValueTxt, ImageView innerBgImg,
      ImageView innerNoWindBgImg, TextView line0Txt, TextView line1Txt, TextView newBackWindHumTxt,
      ConstraintLayout newBackWindLayout, TextViewDrawable newBackWindTxt, TextViewDrawable newBackWindTxtCoolTxt,
      TextView newWindFeedBack1Txt, TextView newWindFeedBack1ValueTxt, TextView newWindFeedBack2Txt,
      TextView newWindFeedBack2ValueTxt, ConstraintLayout newWindLayout, TextViewDrawable newWindTxt,
      TextView rightLine, TextView sendTemperatureTxt, TextViewDrawable sendTxt,
      ConstraintLayout sendWindLayout, TextViewDrawable statusTitleTxt, ImageView strainerBgImg,
      ImageView strainerWarningImg, TextView temperatureTxt, TextViewDrawable titleTxt,
      ImageView totalBg, TextViewDrawable windTxt, TextViewDrawable newWindLayoutTxt,
      ImageView rightLineImg) {
    // Only some arguments are kept as fields. The layouts, rightLine,
    // strainerBgImg, titleTxt and totalBg are still required by bind, so a layout lacking any of
    // them fails to bind even though nothing here keeps a reference to it.
    this.rootLayout = rootLayout;
    this.airFanImg = airFanImg;
    this.airFanWarningImg = airFanWarningImg;
    this.arcProgressBar = arcProgressBar;
    this.backHumTempTxt = backHumTempTxt;
    this.backHumidityValueTxt = backHumidityValueTxt;
    this.backTemperatureTxt = backTemperatureTxt;
    this.backWindFeedBack1Txt = backWindFeedBack1Txt;
    this.backWindFeedBack1ValueTxt = backWindFeedBack1ValueTxt;
    this.backWindFeedBack2Txt = backWindFeedBack2Txt;
    this.backWindFeedBack2ValueTxt = backWindFeedBack2ValueTxt;
    this.backWindTxt = backWindTxt;
    this.coolImg = coolImg;
    this.coolWaterFeedBack1Txt = coolWaterFeedBack1Txt;
    this.coolWaterFeedBack1ValueTxt = coolWaterFeedBack1ValueTxt;
    this.coolWaterFeedBack2Txt = coolWaterFeedBack2Txt;
    this.coolWaterFeedBack2ValueTxt = coolWaterFeedBack2ValueTxt;
    this.coolWaterTxt = coolWaterTxt;
    this.handleImg = handleImg;
    this.handleTxt = handleTxt;
    this.humidityValueTxt = humidityValueTxt;
    this.innerBgImg = innerBgImg;
    this.innerNoWindBgImg = innerNoWindBgImg;
    this.newBackWindHumTxt = newBackWindHumTxt;
    this.newBackWindTxt = newBackWindTxt;
    this.newBackWindTxtCoolTxt = newBackWindTxtCoolTxt;
    this.newWindFeedBack1Txt = newWindFeedBack1Txt;
    this.newWindFeedBack1ValueTxt = newWindFeedBack1ValueTxt;
    this.newWindFeedBack2Txt = newWindFeedBack2Txt;
    this.newWindFeedBack2ValueTxt = newWindFeedBack2ValueTxt;
    this.newWindTxt = newWindTxt;
    this.sendTemperatureTxt = sendTemperatureTxt;
    this.sendTxt = sendTxt;
    this.statusTitleTxt = statusTitleTxt;
    this.strainerWarningImg = strainerWarningImg;
    this.temperatureTxt = temperatureTxt;
    this.windTxt = windTxt;
    this.line0Txt = line0Txt;
    this.line1Txt = line1Txt;
    this.newWindLayoutTxt = newWindLayoutTxt;
    this.rightLineImg = rightLineImg;
  }
  
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object on every call. When inflateAndBind ran with attach true, this view
    // already has a parent, and Android throws IllegalStateException if it is added to another
    // ViewGroup without first being removed.
    return rootLayout;
  }
  
  public static AhuDataLayoutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to build layout
    // params from. The root element's layout_width and layout_height then do not become
    // LayoutParams until some ViewGroup adds the view.
    return inflateAndBind(inflater, null, false);
  }

  public static AhuDataLayoutBinding inflateAndBind(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent. A non-null parent only supplies LayoutParams for that root, and the
    // attach flag is then handled by hand below.
    View rootView = inflater.inflate(com.eltalix.smart.property.R.layout.fragment_ahu_data_layout, parent, false);
    // With attach true the parent must be non-null, or addView is called on null and throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached to parent.
    if (attach) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
  
  /**
   * rootView must be this layout's root, or any view whose subtree holds all the ids below.
   * findViewById matches rootView itself as well as its descendants and returns the first match in
   * a depth-first search. Each result is cast to its field's type, so an id on a view of another
   * class ends in ClassCastException rather than the missing-view message.
   */
  public static AhuDataLayoutBinding bind(View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After a break it still
    // holds the id that failed, which is turned into a name below.
    int id;
    // Leaving this block early means the view with the current id was not found
    missingId: {
      // Lookups run in this fixed order, and the first null result stops the search. When several
      // views are missing, only the earliest in this sequence is reported, and adding that view
      // may reveal the next missing one.
      id = com.eltalix.smart.property.R.id.airFanImg;
      ImageView airFanImg = (ImageView) rootView.findViewById(id);
      if (airFanImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.airFanWarningImg;
      ImageView airFanWarningImg = (ImageView) rootView.findViewById(id);
      if (airFanWarningImg == null) {
        break missingId;
      }

      // Here R is the imported com.eltalix.smart.property.R, the same class the fully qualified ids
      // elsewhere in this method refer to.
      id = R.id.arcProgressBar;
      // A plain View or a ProgressBar carrying this id would fail this cast with
      // ClassCastException, not produce the missing-view message.
      CircleProgressView arcProgressBar = (CircleProgressView) rootView.findViewById(id);
      if (arcProgressBar == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backHumTempTxt;
      TextViewDrawable backHumTempTxt = (TextViewDrawable) rootView.findViewById(id);
      if (backHumTempTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backHumidityLayout;
      ConstraintLayout backHumidityLayout = (ConstraintLayout) rootView.findViewById(id);
      if (backHumidityLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backHumidityValueTxt;
      TextView backHumidityValueTxt = (TextView) rootView.findViewById(id);
      if (backHumidityValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backTemperatureTxt;
      TextView backTemperatureTxt = (TextView) rootView.findViewById(id);
      if (backTemperatureTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindFeedBack1Txt;
      TextView backWindFeedBack1Txt = (TextView) rootView.findViewById(id);
      if (backWindFeedBack1Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindFeedBack1ValueTxt;
      TextView backWindFeedBack1ValueTxt = (TextView) rootView.findViewById(id);
      if (backWindFeedBack1ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindFeedBack2Txt;
      TextView backWindFeedBack2Txt = (TextView) rootView.findViewById(id);
      if (backWindFeedBack2Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindFeedBack2ValueTxt;
      TextView backWindFeedBack2ValueTxt = (TextView) rootView.findViewById(id);
      if (backWindFeedBack2ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindLayout;
      ConstraintLayout backWindLayout = (ConstraintLayout) rootView.findViewById(id);
      if (backWindLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.backWindTxt;
      TextViewDrawable backWindTxt = (TextViewDrawable) rootView.findViewById(id);
      if (backWindTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolImg;
      ImageView coolImg = (ImageView) rootView.findViewById(id);
      if (coolImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterFeedBack1Txt;
      TextView coolWaterFeedBack1Txt = (TextView) rootView.findViewById(id);
      if (coolWaterFeedBack1Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterFeedBack1ValueTxt;
      TextView coolWaterFeedBack1ValueTxt = (TextView) rootView.findViewById(id);
      if (coolWaterFeedBack1ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterFeedBack2Txt;
      TextView coolWaterFeedBack2Txt = (TextView) rootView.findViewById(id);
      if (coolWaterFeedBack2Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterFeedBack2ValueTxt;
      TextView coolWaterFeedBack2ValueTxt = (TextView) rootView.findViewById(id);
      if (coolWaterFeedBack2ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterLayout;
      ConstraintLayout coolWaterLayout = (ConstraintLayout) rootView.findViewById(id);
      if (coolWaterLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.coolWaterTxt;
      TextViewDrawable coolWaterTxt = (TextViewDrawable) rootView.findViewById(id);
      if (coolWaterTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.handleImg;
      ImageView handleImg = (ImageView) rootView.findViewById(id);
      if (handleImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.handleTxt;
      TextView handleTxt = (TextView) rootView.findViewById(id);
      if (handleTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.humidityLayout;
      ConstraintLayout humidityLayout = (ConstraintLayout) rootView.findViewById(id);
      if (humidityLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.humidityValueTxt;
      TextView humidityValueTxt = (TextView) rootView.findViewById(id);
      if (humidityValueTxt == null) {
        break missingId;
      }

      // innerBgImg and innerNoWindBgImg are separate required lookups, so the layout must contain
      // both views at once, not one or the other.
      id = R.id.innerBgImg;
      ImageView innerBgImg = (ImageView) rootView.findViewById(id);
      if (innerBgImg == null) {
        break missingId;
      }

      id = R.id.innerNoWindBgImg;
      ImageView innerNoWindBgImg = (ImageView) rootView.findViewById(id);
      if (innerNoWindBgImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.line0Txt;
      TextView line0Txt = (TextView) rootView.findViewById(id);
      if (line0Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.line1Txt;
      TextView line1Txt = (TextView) rootView.findViewById(id);
      if (line1Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newBackWindHumTxt;
      TextView newBackWindHumTxt = (TextView) rootView.findViewById(id);
      if (newBackWindHumTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newBackWindLayout;
      ConstraintLayout newBackWindLayout = (ConstraintLayout) rootView.findViewById(id);
      if (newBackWindLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newBackWindTxt;
      TextViewDrawable newBackWindTxt = (TextViewDrawable) rootView.findViewById(id);
      if (newBackWindTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newBackWindTxtCoolTxt;
      TextViewDrawable newBackWindTxtCoolTxt = (TextViewDrawable) rootView.findViewById(id);
      if (newBackWindTxtCoolTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindFeedBack1Txt;
      TextView newWindFeedBack1Txt = (TextView) rootView.findViewById(id);
      if (newWindFeedBack1Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindFeedBack1ValueTxt;
      TextView newWindFeedBack1ValueTxt = (TextView) rootView.findViewById(id);
      if (newWindFeedBack1ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindFeedBack2Txt;
      TextView newWindFeedBack2Txt = (TextView) rootView.findViewById(id);
      if (newWindFeedBack2Txt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindFeedBack2ValueTxt;
      TextView newWindFeedBack2ValueTxt = (TextView) rootView.findViewById(id);
      if (newWindFeedBack2ValueTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindLayout;
      ConstraintLayout newWindLayout = (ConstraintLayout) rootView.findViewById(id);
      if (newWindLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.newWindTxt;
      TextViewDrawable newWindTxt = (TextViewDrawable) rootView.findViewById(id);
      if (newWindTxt == null) {
        break missingId;
      }

      // rightLine is cast to TextView, while rightLineImg further down is an ImageView. Both ids
      // must exist with those types.
      id = com.eltalix.smart.property.R.id.rightLine;
      TextView rightLine = (TextView) rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.sendTemperatureTxt;
      TextView sendTemperatureTxt = (TextView) rootView.findViewById(id);
      if (sendTemperatureTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.sendTxt;
      TextViewDrawable sendTxt = (TextViewDrawable) rootView.findViewById(id);
      if (sendTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.sendWindLayout;
      ConstraintLayout sendWindLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sendWindLayout == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.statusTitleTxt;
      TextViewDrawable statusTitleTxt = (TextViewDrawable) rootView.findViewById(id);
      if (statusTitleTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.strainerBgImg;
      ImageView strainerBgImg = (ImageView) rootView.findViewById(id);
      if (strainerBgImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.strainerWarningImg;
      ImageView strainerWarningImg = (ImageView) rootView.findViewById(id);
      if (strainerWarningImg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.temperatureTxt;
      TextView temperatureTxt = (TextView) rootView.findViewById(id);
      if (temperatureTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.titleTxt;
      TextViewDrawable titleTxt = (TextViewDrawable) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.totalBg;
      ImageView totalBg = (ImageView) rootView.findViewById(id);
      if (totalBg == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.windTxt;
      TextViewDrawable windTxt = (TextViewDrawable) rootView.findViewById(id);
      if (windTxt == null) {
        break missingId;
      }

      // These two lookups come after windTxt instead of in alphabetical position. To add a view,
      // insert its lookup anywhere before the return and put it in the constructor call at its
      // parameter's position.
      id = com.eltalix.smart.property.R.id.newWindLayoutTxt;
      TextViewDrawable newWindLayoutTxt = (TextViewDrawable) rootView.findViewById(id);
      if (newWindLayoutTxt == null) {
        break missingId;
      }

      id = com.eltalix.smart.property.R.id.rightLineImg;
      ImageView rightLineImg = (ImageView) rootView.findViewById(id);
      if (rightLineImg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView is not checked earlier,
      // so a root that holds all ids but is not a ConstraintLayout throws ClassCastException here.
      return new AhuDataLayoutBinding((ConstraintLayout) rootView, airFanImg, airFanWarningImg,
          arcProgressBar, backHumTempTxt, backHumidityLayout, backHumidityValueTxt,
          backTemperatureTxt, backWindFeedBack1Txt, backWindFeedBack1ValueTxt, backWindFeedBack2Txt,
          backWindFeedBack2ValueTxt, backWindLayout, backWindTxt, coolImg, coolWaterFeedBack1Txt,
          coolWaterFeedBack1ValueTxt, coolWaterFeedBack2Txt, coolWaterFeedBack2ValueTxt,
          coolWaterLayout, coolWaterTxt, handleImg, handleTxt, humidityLayout, humidityValueTxt,
          innerBgImg, innerNoWindBgImg, line0Txt, line1Txt, newBackWindHumTxt, newBackWindLayout,
          newBackWindTxt, newBackWindTxtCoolTxt, newWindFeedBack1Txt, newWindFeedBack1ValueTxt,
          newWindFeedBack2Txt, newWindFeedBack2ValueTxt,
                newWindLayout, newWindTxt, rightLine, sendTemperatureTxt, sendTxt, sendWindLayout,
          statusTitleTxt, strainerBgImg, strainerWarningImg, temperatureTxt, titleTxt, totalBg,
          windTxt, newWindLayoutTxt, rightLineImg);
    }
    // Reached only through a break. getResourceName returns the id's full package:type/entry name,
    // and throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is always thrown, never returned as null, so a caller receives either a binding
    // whose kept fields are all non-null or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
