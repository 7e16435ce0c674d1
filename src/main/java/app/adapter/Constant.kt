package app.adapter

/**
 * The kinds of the merged click listeners that the adapters attach: FolderClickListener kind 1 is
 * a content tag row, ControlOrShareClickListener kind 0 an editor control.
 */
object Constant {
    const val CONTENT_TAG_CLICK = 1
    const val CONTROL_CLICK = 0
}
