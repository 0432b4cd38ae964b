/*
 * Feeds a twelve-key dial pad to a RecyclerView. The key list is fixed at construction in grid
 * order (1 to 9, then *, 0, #), and each cell shows the key character above its letter string.
 * Taps go to the onKeyClick callback with the cell's position and view.
 */
package app.keypad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallerKeyboardItemBinding
import app.main.base.BaseListAdapter

class KeypadAdapter : BaseListAdapter<KeypadAdapter.KeyViewHolder, KeypadAdapter.KeyItem>(
    mutableListOf(
        KeyItem('1', ""),
        KeyItem('2', "ABC"),
        KeyItem('3', "DEF"),
        KeyItem('4', "GHI"),
        KeyItem('5', "JKL"),
        KeyItem('6', "MNO"),
        KeyItem('7', "PQRS"),
        KeyItem('8', "TUV"),
        KeyItem('9', "WXYZ"),
        KeyItem('*', ""),
        KeyItem('0', "+"),
        KeyItem('#', "")
    )
) {

    /**
     * Gets the adapter position, not the key character, so callers map it back through the fixed
     * order; for example, position 10 is the 0 key. While this is null, taps are ignored.
     */
    var onKeyClick: ((Int, View) -> Unit)? = null

    class KeyViewHolder(val binding: CallerKeyboardItemBinding) : RecyclerView.ViewHolder(binding.root)

    class KeyItem(val key: Char, val letters: String)



    override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
        val item = getData()[position]
        holder.binding.tvDigit.text = item.key.toString()
        holder.binding.tvLetter.text = item.letters
        /**
         * The listener is replaced on each bind and keeps the position it was bound with.
         */
        holder.itemView.setOnClickListener {
            onKeyClick?.invoke(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder {
        val binding = CallerKeyboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KeyViewHolder(binding)
    }
}
