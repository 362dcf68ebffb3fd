/*
 * Binds a list of Chapter_DTO entries to RecyclerView rows inflated from chapter_list_row and puts
 * only the title in each row. The list is held as passed, so its size and order are exactly what
 * the RecyclerView shows.
 */
package com.tordarix.samvidashikshak.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordarix.samvidashikshak.R;
import com.tordarix.samvidashikshak.model.Chapter_DTO;

import java.util.List;

/** Shows each entry's title, one row each. */
public class ChapterList_Adapter extends RecyclerView.Adapter<ChapterList_Adapter.ViewHolder> {

    private final Activity activity;
    /**
     * Kept by reference, so changes the caller makes to the list show once the adapter is
     * notified.
     */
    private final List<Chapter_DTO> chapters;

    public ChapterList_Adapter(Activity activity, List<Chapter_DTO> chapters) {
        this.activity = activity;
        this.chapters = chapters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.chapter_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(chapters.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    /**
     * Holds the looked-up title view, so rebinding a recycled row needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
