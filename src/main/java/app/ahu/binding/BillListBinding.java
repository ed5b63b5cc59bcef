/*
 * Binds the activity_bill_list_layout layout, exposing only its recycler view while still
 * requiring a card view and a linear layout with the expected IDs to exist. inflate builds the
 * tree and bind validates it in the order card, list, layout, throwing on the first absent view.
 */
package app.ahu.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltalix.smart.property.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public final class BillListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
  public final FeedRootRecyclerView feetRecyclerView;

  /**
   * cardView and layoutId are accepted to match what bind checks, but are not kept in fields.
   */
  public BillListBinding(ConstraintLayout rootView, CardView cardView,
      FeedRootRecyclerView feetRecyclerView, LinearLayout layoutId) {
    this.rootView = rootView;
    this.feetRecyclerView = feetRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  public static BillListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BillListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.feetRecyclerView;
      FeedRootRecyclerView feetRecyclerView = rootView.findViewById(id);
      if (feetRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout layoutId = rootView.findViewById(id);
      if (layoutId == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new BillListBinding((ConstraintLayout) rootView, cardView, feetRecyclerView, layoutId);
    }
    // id still holds the lookup that failed, so the message names the exact missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
