/*
 * Backs a RecyclerView grid with a caller-owned list of LocalMedia. getItemCount and
 * getItemViewType together decide whether a trailing add cell exists. onBindViewHolder either
 * wires that cell to the constructor's listener, or loads the item's path with Glide and wires its
 * delete and item taps. Deleting removes from the shared list and redraws the whole grid.
 */
package selsalor.com.weilaistore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import selsalor.com.weilaistore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid for the upload screens: one cell per LocalMedia (a local path or an http URL; a
 * local video shows its first frame), each with a delete icon, plus an "add" cell while fewer
 * than selectMax items are present. The list given to setList is shown and changed in place.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * TYPE_ADD is returned only for position list.size(), the slot just past the last picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures, default 9. With 8 items the grid has 9 cells including the add cell; with 9
     * items it has 9 cells and no add cell.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Only stored here, with no redraw. If it is lowered below list.size(), all items stay shown,
     * because getItemCount then returns list.size().
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the reference without copying and does not notify the adapter. A null list makes
     * getItemCount throw on list.size().
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with an empty list gives 1 cell, the add cell at position 0.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full the count equals list.size(), so this position is never requested
        // and no add cell is bound.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the bind step reconfigures it per type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancels any Glide load left on a recycled picture cell so it cannot later overwrite
            // the add icon.
            Glide.with(context).clear(holder.fiv);
            holder.fiv.setScaleType(ImageView.ScaleType.CENTER);
            holder.fiv.setImageResource(android.R.drawable.ic_input_add);
            // INVISIBLE rather than GONE keeps the icon's layout space.
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No null check, so the constructor's listener must be non-null before the add
                    // cell is tapped.
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // Restores CENTER_CROP because a recycled add cell may have left CENTER set.
        holder.fiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(list.get(position).getPath())
                .apply(new RequestOptions().centerCrop())
                .into(holder.fiv);
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, since the bound position can be stale after
                // earlier removals.
                int index = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound. The size check stops a stale
                // index from throwing in remove.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full redraw covers the add cell returning. Example: with 9 of 9 items,
                    // deleting one leaves the count at 9 (8 pictures plus the add cell), a change
                    // notifyItemRemoved alone would not describe.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The item listener is optional; without it, taps on pictures do nothing.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Holds the two image views found once per inflated cell, so binds skip findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView fiv;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            // Both ids must exist in item_filter_image, or the first bind fails on a null view.
            fiv = view.findViewById(R.id.fiv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
