/*
 * Holds one static, non-final int id that code reads at run time.
 */
package app.viewmodel.extras;

public abstract class ViewTreeIds {
  public static int view_tree_view_model_store_owner = 2131363321;
}
