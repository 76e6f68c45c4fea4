package com.melvelia.nem.ui.contactus.sendmessage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.ui.contactus.sendmessage.data.FileAttachment

/**
 * Shows the attached files of a message, and the tile that adds one. The list is the fragment's
 * own: the fragment changes it and calls notifyDataSetChanged.
 */
class ContactUsSendMessageAttachmentAdapter(
    private val context: Context,
    private val attachments: MutableList<FileAttachment>,
    private val callback: ContactUsSendMessageAttachmentAdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ContactUsSendMessageAttachmentAdapterCallback {
        fun onAddItemClicked()

        fun onRemoveItemClicked(fileAttachment: FileAttachment)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddItem(attachments[position])) TYPE_ADD else TYPE_ATTACHMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADD -> AddViewHolder(createViewFromXml(R.layout.contact_us_attachment_add_item, parent))
            else -> AttachmentViewHolder(createViewFromXml(R.layout.contact_us_attachment_item, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = attachments[position]

        when (holder) {
            is AddViewHolder -> {
                holder.txtAddFile.setOnClickListener {
                    callback.onAddItemClicked()
                }
            }
            is AttachmentViewHolder -> {
                holder.txtFileName.text = item.name
                // A file has no guid until its upload has answered, which is also the time Send
                // stays disabled.
                holder.progressUpload.visibility = if (item.guid == null) View.VISIBLE else View.GONE
                holder.txtRemoveFile.setOnClickListener {
                    callback.onRemoveItemClicked(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return attachments.size
    }

    /**
     * The add tile is the fragment's FileAttachment(""), which has no uri. Every picked file has
     * the uri it was read from.
     */
    private fun isAddItem(fileAttachment: FileAttachment): Boolean {
        return fileAttachment.uri == null
    }

    private fun createViewFromXml(id: Int, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(id, parent, false)
    }

    class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtFileName: TextView = itemView.findViewById(R.id.txt_file_name)
        val progressUpload: ProgressBar = itemView.findViewById(R.id.progress_upload)
        val txtRemoveFile: TextView = itemView.findViewById(R.id.txt_remove_file)
    }

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtAddFile: TextView = itemView.findViewById(R.id.txt_add_file)
    }

    companion object {
        private const val TYPE_ATTACHMENT = 1
        private const val TYPE_ADD = 2
    }
}
