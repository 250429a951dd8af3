package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.FlowLayout;
import com.evleto.live.component.view.LoadMoreRecyclerView;

/**
 * Search screen holder with the result list (resultList, a LoadMoreRecyclerView) and the history
 * section (historyList).
 */
public abstract class SearchBinding extends ViewDataBinding {
  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ConstraintLayout footerLayout;

  public final View divider;

  public final TextView hintText;

  /** The search history section (the words' flow and its clear button). */
  public final ConstraintLayout historyList;

  public final TextView labelOne;

  public final TextView countText;

  public final TextView labelTwo;

  public final FlowLayout flowLayout;

  public final Button submitButton;

  public final ConstraintLayout rootLayout;

  public final LoadMoreRecyclerView resultList;

  /**
   * Barrier only positions views; it draws nothing itself.
   */
  public final Barrier barrier;

  public final ConstraintLayout contentLayout;

  public final EditText searchInput;

  /** Looked up by id once the layout is bound. */
  public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
  /** Looked up by id once the layout is bound. */
  public final androidx.recyclerview.widget.RecyclerView contentList;
  /** Looked up by id once the layout is bound. */
  public final android.widget.EditText etInput;
  /** Looked up by id once the layout is bound. */
  public final androidx.recyclerview.widget.RecyclerView recommendRecyclerView;

  /**
   * Subclasses pass views positionally. Two LoadMoreRecyclerView, three ConstraintLayout, two
   * ImageView and four TextView parameters share types. Reordering compiles and silently swaps
   * views, for example the history and result lists.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      LoadMoreRecyclerView resultList, EditText searchInput, FlowLayout flowLayout,
      Barrier barrier, ImageView iconOne, ImageView iconTwo, ConstraintLayout historyList,
      ConstraintLayout footerLayout, View divider, TextView labelOne, TextView labelTwo,
      Button submitButton, TextView hintText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.hintText = hintText;
    this.historyList = historyList;
    this.labelOne = labelOne;
    this.countText = countText;
    this.labelTwo = labelTwo;
    this.flowLayout = flowLayout;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.resultList = resultList;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.clSearch = _root.findViewById(R.id.clSearch);
    this.contentList = _root.findViewById(R.id.contentList);
    this.etInput = _root.findViewById(R.id.etInput);
    this.recommendRecyclerView = _root.findViewById(R.id.recommendRecyclerView);
  }
}
