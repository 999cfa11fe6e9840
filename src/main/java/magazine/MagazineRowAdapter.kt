package magazine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kwai.kling.R

/**
 * The rows of a magazine picker (characters, voices, digital-human voices): a name and whether it
 * is picked. A tap hands the row's position to onClick; the page decides what a pick means.
 */
class MagazineRowAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<MagazineRowAdapter.Holder>() {

    class Row(val name: String, val picked: Boolean)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.valmedex_picker_magazine_item_name)
        val state: TextView = view.findViewById(R.id.valmedex_picker_magazine_item_state)
    }

    var rows: List<Row> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.valmedex_picker_magazine_item, parent, false))
    }

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.name.text = row.name
        holder.state.visibility = if (row.picked) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onClick(at)
            }
        }
    }
}
