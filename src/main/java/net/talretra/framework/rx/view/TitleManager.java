/*
 * A Builder collects the target activity or fragment, the title and a colour resource. apply()
 * then resolves the activity, gets its support action bar, and sets or hides that bar, while
 * setup() simply calls apply(). Only an AppCompatActivity whose action bar is non-null is ever
 * changed.
 */
package net.talretra.framework.rx.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Applies a screen's title to the title bar of its activity: a screen with a title shows the bar
 * with that text (and background colour), an activity without one hides it. A fragment without a
 * title leaves its host's bar as it is.
 */
public class TitleManager {

    public enum TitleMode {
        DEF_PAGE
    }

    public static class Builder {
        public Activity activity;
        public Fragment fragment;
        public TitleMode titleMode = TitleMode.DEF_PAGE;
        public String title;
        /**
         * Holds a colour resource id, not a colour value; 0 leaves the bar's current background in
         * place.
         */
        public int backgroundColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setTitleMode(TitleMode titleMode) {
            this.titleMode = titleMode;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }
    }

    public void apply(Builder builder) {
        // An explicit activity takes precedence over the fragment; a fragment that is not attached
        // gives null, and the instanceof check below then ends the call.
        Activity activity = builder.activity != null ? builder.activity
                : builder.fragment != null ? builder.fragment.getActivity() : null;
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        // A null builder.activity marks a fragment-only call, and such a call with an empty title
        // returns here, before it can reach the hide below.
        if (bar == null || (builder.activity == null && TextUtils.isEmpty(builder.title))) {
            return;
        }
        if (TextUtils.isEmpty(builder.title)) {
            bar.hide();
            return;
        }
        bar.setTitle(builder.title);
        if (builder.backgroundColor != 0) {
            // The resource id is turned into a colour value here; an id that names no colour
            // resource makes getColor throw.
            bar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, builder.backgroundColor)));
        }
        // show() comes last, so a bar hidden by an earlier apply on the same activity reappears
        // with the new title.
        bar.show();
    }

    public void setup(Builder builder) {
        apply(builder);
    }
}
