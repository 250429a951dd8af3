/*
 * Shows and edits the signed-in user's profile. It fills the binding from UserSession2 values and
 * live data, loads the photo album from the server into an AlbumAdapter, and reacts to clicks on
 * rows and album cells. The album cells come from albumList, which each network callback changes
 * in place before notifying the adapter, so the list and the adapter positions must stay in step.
 * Edits made on other screens arrive as EventEditNick and EventEditSign through EventBus2, while
 * birthday, location and visibility changes go out through SocketManager. When the view is
 * destroyed, the album without its placeholder cells is posted back as an EventEditAlbum.
 */
package com.evleto.live.component.fragment

import app.adapter.AlbumAdapter
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.ui.base.BaseToolbarFragment
import com.blankj.utilcode.util.Utils
import com.evleto.live.R
import com.evleto.live.component.df.DataPickerDialog
import com.evleto.live.model.PhotoItem
import com.evleto.live.model.UserSession2
import app.config.EventBus2
import app.config.ObserveInlineConsumer
import app.databinding.SettingsBinding4
import app.device.ClickThrottle
import app.device.CommonUtils
import app.device.LocationFinder
import app.device.NetworkUtils
import app.device.ToastUtils
import app.error.ErrorHandler
import app.event.EventEditAlbum
import app.event.EventEditNick
import app.event.EventEditSign
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.media.PermissionHelper
import app.navigation.IntentNavigator
import app.navigation.applyBottomInsetPadding
import app.navigation.getConstellationName
import app.navigation.navigateTo
import app.media.MediaItem
import app.media.QueryConfig
import app.adapter.ItemClickListener
import rxhttp.wrapper.entity.Progress
import app.socket.SocketManager
import app.live.ui.LoadingDialog
import rxhttp.wrapper.param.RxHttp
import album.ui.ImageViewerDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Calendar
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers the typeOf<...>().javaType calls that build the generic response types handed
 * to RxHttp.
 */
@OptIn(ExperimentalStdlibApi::class)
class EditProfileFragment : BaseToolbarFragment<SettingsBinding4>(),
    ItemClickListener<PhotoItem> {

    /**
     * Assigned by initPermissionHelper at the end of onViewBound; onClick reads it, so it must not
     * be touched before the view is bound.
     */
    private lateinit var permissionHelper: PermissionHelper
    /**
     * Backing list shared by reference with the AlbumAdapter; a PhotoItem with albumId -1 is the
     * trailing add cell, kept at the end while there is room for more photos.
     */
    private val albumList = ArrayList<PhotoItem>()
    /**
     * Created on the first showLoading call and reused for later uploads.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Built on first use and stopped in onDestroy.
     */
    private val helper: LocationFinder by lazy { LocationFinder() }

    /**
     * Dismisses only a dialog that is showing, so calling it after an upload whose dialog is
     * already gone does nothing.
     */
    private fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowingDialog() }?.onDismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.Q1)
        layoutId = R.layout.S0

        // Tied to the fragment lifecycle with life(this) and delivered on the main thread, because
        // updateNick and updateSign write to the binding.
        EventBus2.eventsOfType(EventEditNick::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer(Observer(::updateNick)))
        EventBus2.eventsOfType(EventEditSign::class.java)
            .observeOn(AndroidSchedulers.mainThread(), false, 256)
            .life(this)
            .subscribe(ObserveInlineConsumer(Observer(::updateSign)))
    }

    /**
     * Text that is read once from the session is set directly; the sex, birthday and GPS fields
     * are observed with viewLifecycleOwner, so those observers end with the view.
     */
    override fun SettingsBinding4.onViewBound(
        savedInstanceState: Bundle?,
    ) {
        scrollView.applyBottomInsetPadding()
        setClickHandler(this@EditProfileFragment)

        labelText.text = UserSession2.get().nickname
        valueText.text = UserSession2.get().idx.toString()
        // Index 1 is used only when liveSex is exactly 1; null or any other value falls back to
        // index 0.
        val sexText =
            resources.getStringArray(R.array.n)
        countText.text = UserSession2.get().sign
        UserSession2.get().liveSex
            .observe(viewLifecycleOwner) {
                hintText.text =
                    if (it != null && it == 1) sexText[1] else sexText[0]
            }

        UserSession2.get().liveBirthday
            .observe(viewLifecycleOwner) { birthday ->
                if (birthday.isNullOrEmpty()) {
                    titleText.text = getString(R.string.d9)
                } else {
                    // For "1990-05-17" the year is 1990, so in 2024 the text shows 34 with the
                    // sign name, counting years only, whether or not the birthday has passed this
                    // year.
                    val birthArray = birthday
                        .split("-")
                        .toTypedArray()
                    val year = Integer.valueOf(birthArray[0])
                    // month and day are parsed as well, a malformed date throws here
                    Integer.valueOf(birthArray[1])
                    Integer.valueOf(birthArray[2])
                    titleText.text =
                        getString(
                            R.string.l8,
                            Calendar.getInstance()[Calendar.YEAR] - year,
                            getConstellationName(birthday),
                        )
                }
            }

        // A value of 0 hides the subtitle, but nothing here shows it again; requestLocation makes
        // it visible once an address arrives.
        UserSession2.get().liveGps
            .observe(viewLifecycleOwner) { value ->
                toggleSwitch.isChecked = (value != null && value == 1)
                if (value != null && value == 0) subtitleText.visibility = View.GONE
            }

        if (UserSession2.get().isOpenGps) requestLocation()

        // A failed request becomes an empty list, so the grid still appears with just the add
        // cell.
        RxHttp
            .get("/UserInfo/GetAlbumList")
            .add("useridx", UserSession2.get().idx)
            .add("token", UserSession2.get().webToken)
            .toObservable<List<PhotoItem>>(
                typeOf<List<PhotoItem>>().javaType
            )
            .onErrorReturnItem(ArrayList())
            .lifeOnMain(this@EditProfileFragment)
            .subscribe { photoItems ->
                albumList.clear()
                albumList.addAll(photoItems)
                // For example, 4 photos give 5 cells with the add cell last; 6 photos fill the
                // grid with no add cell.
                if (albumList.size < 6) {
                    albumList.add(PhotoItem(-1))
                }
                // Each load builds a new adapter over the same albumList, so later in-place edits
                // must be followed by notify calls.
                val adapter = AlbumAdapter(albumList)
                adapter.setOnItemClickListener(this@EditProfileFragment)
                itemList.adapter = adapter
            }

        initPermissionHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.stop()
    }

    /**
     * Removes every cell whose image URL is null or empty, which includes the add cell, so
     * listeners get only real photos; albumList itself is changed. i advances only when nothing
     * was removed, because removeAt shifts the next item into position i.
     */
    override fun onDestroyView() {
        val event = EventEditAlbum()
        var i = 0
        while (i < albumList.size) {
            if (albumList[i].imgUrl == null || albumList[i].imgUrl.isNullOrEmpty()) {
                albumList.removeAt(i)
            } else {
                i++
            }
        }

        event.setAlbumList(albumList)
        EventBus2.post(event)
        super.onDestroyView()
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: PhotoItem,
        position: Int,
    ) {
        // A positive albumId marks a real photo; the head photo gets a one-entry menu, so for it
        // only choice 0 can occur.
        if (item.albumId > 0) {
            val array =
                if (item.isHead) arrayOf(Utils.getApp().getString(R.string.q9))
                else resources.getStringArray(R.array.l)
            AlertDialog
                .Builder(requireContext())
                .setItems(
                    array
                ) { _, which ->
                    when (which) {
                        // The viewer list skips cells without a positive albumId, and the clicked
                        // adapter position is passed as the start index; these match while the add
                        // cell sits at the end.
                        0 -> {
                            val imageList = ArrayList<MediaItem>()
                            var i = 0
                            val size = albumList.size
                            while (i < size) {
                                val it = albumList[i]
                                if (it.albumId > 0)
                                    imageList.add(MediaItem(it.imgUrl))
                                i++
                            }

                            ImageViewerDialog
                                .newInstance(imageList, null, position, 6)
                                .show(childFragmentManager, "")
                        }

                        // Choice 1 sends opMode 2 (make head) and choice 2 sends opMode 1
                        // (delete); operateAlbum branches on opMode == 1.
                        1 ->
                            operateAlbum(item, 2)

                        2 ->
                            operateAlbum(item, 1)
                    }
                }.show()
        } else {
            // The add cell opens the media picker; onActivityResult picks up results with request
            // code 100.
            IntentNavigator.openMediaPicker(
                this,
                QueryConfig(800, 800),
            )
        }
    }

    // region Interface Invoke
    override fun onClick(v: View) {
        // Rapid repeat clicks and clicks with no attached activity are ignored.
        if (ClickThrottle.isRapidClick()) return
        val activity = activity ?: return
        when (v.id) {
            // Needs a network first. With GPS on, it stops location updates and tells the socket
            // to hide; with it off, it asks for permission, and the grant callback sends visible
            // and starts location.
            R.id.Hi ->
                if (!NetworkUtils.isConnected(context)) {
                    ToastUtils.showResToast(R.string.J5)
                } else {
                    if (UserSession2.get().isOpenGps) {
                        helper.stop()
                        SocketManager.sendVisible(false)
                    } else {
                        permissionHelper
                            .requestLocation(getString(R.string.W4))
                    }
                }
            R.id.P7 ->
                navigateTo(R.id.L9)
            R.id.p9 ->
                navigateTo(R.id.O9)
            // Copies the user idx as plain text.
            R.id.N2 -> {
                (activity
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(
                        ClipData.newPlainText("text",
                            UserSession2.get().idx.toString())
                    )
                ToastUtils.showResToast(R.string.c1)
            }
            // Navigation to the sex editor is blocked once modSexTimes reaches zero.
            R.id.o9 ->
                if (UserSession2.get().modSexTimes <= 0) {
                    ToastUtils.showResToast(R.string.n5)
                } else {
                    navigateTo(R.id.Y9)
                }
            R.id.z8 -> {
                val birthday = UserSession2.get().birthday
                showBirthdayPicker(birthday)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each selected item's path becomes a File and all of them are uploaded in one request; a
        // null or empty selection does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            IntentNavigator
                .getSelectPhotoList(data)
                ?.takeIf { list -> list.isNotEmpty() }
                ?.map { mediaData -> File(mediaData.path) }
                ?.let { file ->
                    uploadAlbumImages(binding, file)
                }
        }
    }
    // endregion

    fun updateNick(eventEditNick: EventEditNick) {
        ToastUtils.showResToast(R.string.v0)
        UserSession2.get()
            .setNick(eventEditNick.nick)
        binding.labelText.text = eventEditNick.nick
    }

    fun updateSign(eventEditSign: EventEditSign) {
        ToastUtils.showResToast(R.string.v0)
        UserSession2.get()
            .setSign(eventEditSign.sign)
        binding.countText.text = eventEditSign.sign
    }

    /**
     * opMode 1 deletes the photo and any other value makes it the head photo. The returned string
     * is not inspected, so any emitted item counts as success.
     */
    private fun operateAlbum(item: PhotoItem, opMode: Int) {
        RxHttp
            .postForm("/UserInfo/AlbumOperate")
            .add("opertype", opMode)
            .add("useridx", UserSession2.get().idx)
            .add("albumid", item.albumId)
            .toObservable<String>(
                typeOf<String>().javaType
            )
            .lifeOnMain(this)
            .subscribe(
                {
                    val adapter = binding.itemList.adapter
                    if (opMode == 1) {
                        ToastUtils.showToast(getString(R.string.A1))

                        // The index is read before removal so notifyItemRemoved gets the old
                        // position; if the item is missing, remove returns false and no notify is
                        // sent.
                        val index = albumList.indexOf(item)
                        val isSucceedRemove = albumList.remove(item)
                        if (isSucceedRemove && adapter != null) adapter.notifyItemRemoved(index)

                        // When the last cell is still a photo, for example after deleting from a
                        // full grid of six, an add cell is appended and announced; if the add cell
                        // is already last, nothing changes.
                        if (albumList.last().albumId != -1) {
                            albumList.add(PhotoItem(-1))
                            if (adapter != null) adapter.notifyItemInserted(albumList.lastIndex)
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.g8))

                        UserSession2.get()
                            .setPhoto(item.imgUrl)
                        SocketManager.sendHeadUrl(item.imgUrl)

                        // The first cell is treated as the current head and cleared. Then the item
                        // moves to the front: an item at 3 goes to 0, the old head shifts to 1,
                        // and positions 0 and 1 are refreshed so both redraw their head state.
                        albumList[0].isHead = false
                        item.isHead = true
                        val index = albumList.indexOf(item)
                        albumList.remove(item)
                        albumList.add(0, item)

                        if (adapter != null) adapter.notifyItemMoved(index, 0)
                        if (adapter != null) adapter.notifyItemRangeChanged(0, 2)
                    }
                },
                {
                    // The error text depends on whether a delete or a head change failed.
                    ErrorHandler.handle(
                        it,
                        if (opMode == 1) getString(R.string.z1) else getString(R.string.f8),
                    )
                },
            )
    }

    private fun initPermissionHelper() {
        permissionHelper =
            PermissionHelper(
                this,
                object : PermissionHelper.PartialGrantCallback() {
                    // A denial is ignored and leaves the switch state as it was.
                    override fun onDenied(code: Int) = Unit
                    override fun onGranted(code: Int) {
                        SocketManager.sendVisible(true)
                        requestLocation()
                    }
                },
            )
    }

    /**
     * Sets the wheel defaults from a "year-month-day" string. Parsing stops at the first missing
     * or non-numeric part, leaving that part and the later ones at -1.
     */
    private fun showBirthdayPicker(data: String) {
        val dateDialog =
            DataPickerDialog(requireActivity())
        dateDialog.wheelLayout.run {
            var defYear = -1
            var defMonth = -1
            var defDay = -1
            try {
                val split =
                    data
                        .split("-")
                        .toTypedArray()
                defYear = split[0].toInt()
                defMonth = split[1].toInt()
                defDay = split[2].toInt()
            } catch (_: Exception) {
            }

            val instance = Calendar.getInstance()
            // The fallbacks are the date 18 years ago today; Calendar.MONTH counts from zero,
            // hence the +1.
            if (defYear == -1) defYear = instance[Calendar.YEAR] - 18
            if (defMonth == -1) defMonth = instance[Calendar.MONTH] + 1
            if (defDay == -1) defDay = instance[Calendar.DAY_OF_MONTH]
            yearWheelView.setDefaultValue(defYear)
            monthWheelView.setDefaultValue(defMonth)
            dayWheelView.setDefaultValue(defDay)
        }
        dateDialog.setOnDatePickedListener { year, month, day ->
            onBirthdaySelected(year, month, day)
        }
        dateDialog.show()
    }

    private fun onBirthdaySelected(
        year: Int,
        month: Int,
        day: Int,
    ) {
        // Pads month and day to two digits, so 1995, 3, 7 becomes "1995-03-07", matching the dash
        // format that showBirthdayPicker and the birthday observer split.
        val sb = StringBuilder()
        sb
            .append(year)
            .append("-")
        // month
        if (month < 10) sb.append("0")
        sb
            .append(month)
            .append("-")
        // day
        if (day < 10) sb.append("0")
        sb.append(day)

        SocketManager
            .sendBirthday(sb.toString())
    }

    /**
     * Reuses one dialog and never shows it twice.
     */
    private fun showLoading() {
        val dialog = loadingDialog ?: LoadingDialog().also { loadingDialog = it }
        if (dialog.isShowingDialog()) {
            return
        }
        dialog.showDialog(childFragmentManager)
    }

    private fun requestLocation() {
        // Only the first address is used, and both locality and adminArea must pass isNotEmpty
        // before the UI or the socket is updated; the !! below relies on that check.
        helper.requestLocation { address ->
            if (address.isNullOrEmpty()) {
                ToastUtils.showResToast(R.string.U4)
                return@requestLocation
            }
            val location = address[0]
            val ad = location.locality
            val city = location.adminArea
            if (CommonUtils.isNotEmpty(ad) && CommonUtils.isNotEmpty(city)) {
                binding.subtitleText.text = ad
                binding.subtitleText.visibility = View.VISIBLE

                SocketManager
                    .sendLocation(
                        location.longitude,
                        location.latitude,
                        ad!!,
                        city!!,
                    )
            }
        }
    }

    /**
     * Progress updates reach the loading dialog on the main thread, and doFinally dismisses it
     * whether the upload succeeds or fails.
     */
    private fun uploadAlbumImages(
        binding: SettingsBinding4,
        files: List<File>,
    ) {
        showLoading()

        RxHttp
            .postForm("/UserInfo/uploadAlbum")
            .add("userIdx", UserSession2.get().idx)
            .add("token", UserSession2.get().webToken)
            .addFiles("picture", files)
            .toObservable<PhotoItem>(typeOf<PhotoItem>().javaType)
            .onMainProgress { onUploadProgress(it) }
            .doFinally { onUploadFinally() }
            .life(this)
            .subscribe({
                // The new photo goes in just before the add cell. With 3 photos plus the add cell
                // (lastIndex 3), it is inserted at 3 and the add cell moves to 4; at lastIndex 5
                // the add cell is replaced, which fills the grid with six photos. coerceAtLeast(0)
                // makes an empty list use index 0.
                val lastIndex = albumList.lastIndex.coerceAtLeast(0)
                if (lastIndex == 5) {
                    albumList[lastIndex] = it
                    val adapter = binding.itemList.adapter
                    if (adapter != null) adapter.notifyItemChanged(lastIndex)
                } else {
                    albumList.add(lastIndex, it)
                    val adapter = binding.itemList.adapter
                    if (adapter != null) adapter.notifyItemInserted(lastIndex)
                }
                ToastUtils.showResToast(R.string.h9)
            }, {
                ErrorHandler.handle(it, getString(R.string.g9))
            })
    }

    /**
     * Does nothing if no loading dialog has been created.
     */
    private fun onUploadProgress(progress: Progress) {
        loadingDialog?.updateProgress(progress.progress)
    }

    private fun onUploadFinally() {
        dismissLoading()
    }
}
