/*
 * Shows contacts grouped under letter headers, lets the user pick some, and reports the picked set
 * to the call-show manager's listeners. The view model loads the contacts, and each observed list
 * replaces the adapter data. The letter bar jumps the list to a header and briefly shows the
 * touched letter. Tapping a contact row toggles it in the shared contacts list; the adapter reads
 * that list when binding to mark rows selected, and the confirm button's label and enabled state
 * follow it. Confirming sends onContactsChanged with the selection, or onRefresh when nothing is
 * picked, and then finishes.
 */
package com.alvaza.app.main.contact

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityContactListBinding
import app.databinding.ItemContactNumBinding
import app.databinding.ItemContactTitleBinding
import app.main.base.BaseActivity
import app.main.base.BaseListAdapter
import app.main.base.BaseViewHolder
import app.contact2.ContactItem
import app.contact2.ContactViewModel
import app.main.AppFactory
import app.callshow.manager.CallShowManager
import app.util.getColorById
import app.util.getStringById
import app.kit.contact.book.LetterHeader
import com.alvaza.app.bean.CallShowContact
import com.alvaza.app.view.LetterBar
import com.hx.beauty.wallpaper.show.R


class ContactListActivity : BaseActivity<ActivityContactListBinding>() {

    /**
     * Current selection, shared by the row click handler, the row binder and the confirm button.
     * Membership is tested with equals, and toggleContact adds a contact only when absent, so it
     * appears at most once.
     */
    private val contacts: MutableList<CallShowContact> = ArrayList()
    private val viewModel: ContactViewModel by viewModels()
    private val adapter by lazy { ContactAdapter() }
    private val callShowManager: CallShowManager by lazy {
        AppFactory.getInstance().createInstance(CallShowManager::class.java)
    }

    override fun onBackPressed() {
        // Back always sends onRefresh and never the selection, so leaving this way drops any
        // picks.
        callShowManager.notifyListener { it.onRefresh() }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending hide so the posted runnable does not run after the activity is
        // destroyed.
        viewBinding.tvLetter.removeCallbacks(hideLetterTask)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityContactListBinding {
        return ActivityContactListBinding.inflate(inflater)
    }

    private fun setupViews() {
        viewBinding.toolBar.setOnClickCloseListener { onBackPressed() }
        viewBinding.letterBar.apply {
            colorNormal = getColorById(R.color.colorLetter)
            colorSelected = Color.WHITE
            listener = object : LetterBar.LetterBarListener {
                override fun onLetterChanged(position: Int, letter: String) {
                    viewBinding.tvLetter.apply {
                        visibility = View.VISIBLE
                        text = letter
                    }
                    scrollToLetter(letter)
                }

                override fun onTouchEnd() {
                    // Hides the floating letter one second after the finger lifts from the bar.
                    viewBinding.tvLetter.postDelayed(hideLetterTask, 1000)
                }

            }
        }
        viewBinding.floatContainer.apply {
            // The floating header is shown for positions of view type 0, which covers letter
            // headers and any item that is not a CallShowContact.
            showItemFloat = { position -> adapter.getItemViewType(position) == 0 }
            attachScrollListener()
        }
        viewBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(this@ContactListActivity)
            adapter = this@ContactListActivity.adapter
        }
        viewBinding.tvEnsure.setOnClickListener {
            if (contacts.isEmpty()) {
                callShowManager.notifyListener { it.onRefresh() }
            } else {
                callShowManager.notifyListener { it.onContactsChanged(contacts) }
            }
            finish()
        }
        viewModel.contacts.observe(this) {
            // The floating header is refreshed after the data is replaced so it matches the new
            // items.
            adapter.replaceData(it.toMutableList())
            viewBinding.floatContainer.updateFloatItem()
        }
        viewModel.loadContacts(this@ContactListActivity)
    }

    private fun scrollToLetter(letter: String) {
        // Scans every item without stopping early, so if several headers share a letter, the last
        // match decides the scroll. For example, a "C" header at index 7 gives
        // scrollToPositionWithOffset(7, 0), putting it at the top.
        adapter.getData().forEachIndexed { index, item ->
            if (item is LetterHeader && TextUtils.equals(letter, item.letter)) {
                (viewBinding.recycleView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    /**
     * Lazy, so the same Runnable instance is posted and later removed; removeCallbacks only
     * matches the instance that was posted.
     */
    private val hideLetterTask by lazy { Runnable { viewBinding.tvLetter.visibility = View.GONE } }

    inner class ContactAdapter : BaseListAdapter<RecyclerView.ViewHolder, ContactItem>() {

        /**
         * Returns 0 on empty data instead of indexing into it; otherwise contacts are type 1 and
         * every other item is type 0.
         */
        override fun getItemViewType(position: Int): Int {
            if (getData().isEmpty()) return 0
            return when (getData()[position]) {
                is CallShowContact -> 1
                else -> 0
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> TitleViewHolder(parent)
                else -> NumberViewHolder(parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getData().isEmpty()) return
            val entry = getData()[position]
            when {
                holder is TitleViewHolder -> holder.bind(entry)
                // Selection is read from the contacts list rather than from the view, so recycled
                // rows show the right state after scrolling.
                holder is NumberViewHolder -> holder.bind(entry, contacts.contains(entry))
            }
        }
    }

    /**
     * Adds the contact if absent and removes it otherwise, then updates the confirm button. Three
     * picks give format_select with 3, enabled, full alpha; zero picks give ensure_select,
     * disabled, alpha 0.5.
     */
    private fun toggleContact(contact: CallShowContact) {
        if (contacts.contains(contact)) {
            contacts.remove(contact)
        } else {
            contacts.add(contact)
        }
        val size = contacts.size
        viewBinding.tvEnsure.apply {
            val hasSelection = size > 0
            text = if (hasSelection) {
                getString(R.string.format_select, size)
            } else {
                getString(R.string.ensure_select)
            }
            isEnabled = hasSelection
            alpha = if (hasSelection) 1f else 0.5f
        }
    }

    inner class TitleViewHolder(viewGroup: ViewGroup) :
        BaseViewHolder<ItemContactTitleBinding>(
            ItemContactTitleBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        ) {

        fun bind(header: ContactItem) {
            viewBinding.root.text = header.letter
        }
    }

    inner class NumberViewHolder(viewGroup: ViewGroup) :
        BaseViewHolder<ItemContactNumBinding>(
            ItemContactNumBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        ) {

        fun bind(item: ContactItem, selected: Boolean) {
            (item as? CallShowContact)?.let { contact ->
                viewBinding.root.isSelected = selected
                viewBinding.tvPhoneNum.text = contact.phoneNum
                viewBinding.tvPersonName.text = contact.name
                val noCustomContent = getStringById(R.string.has_no_custom_call_show)
                // Contacts without a call show display the has_no_custom_call_show text.
                viewBinding.tvCallShowName.text = contact.callShowBean?.callShowName ?: noCustomContent

                // 点击事件.
                itemView.setOnClickListener {
                    toggleContact(contact)
                    // Flips the row's selected flag in place instead of rebinding. It stays in
                    // step with the contacts list because bind set it from that list first.
                    viewBinding.root.apply { isSelected = !isSelected }
                }
            }
        }
    }

}
