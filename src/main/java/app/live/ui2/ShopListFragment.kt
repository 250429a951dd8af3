package app.live.ui2

/** The shop tab's list of items (ItemSelectVM), the parent BeautyPreviewFragment previews from. */
typealias ShopListFragment = BreakEggChat
