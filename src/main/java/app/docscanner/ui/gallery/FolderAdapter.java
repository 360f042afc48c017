package app.docscanner.ui.gallery;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CodeLabel;

import java.util.List;

/**
 * Adapter for the gallery's horizontal folder strip: each item shows the folder icon (code) above its name (label).
 * The list is kept by reference, so items the gallery adds later show after notifying the observable.
 */
public class FolderAdapter extends RecyclerView.e {

    public final Context context;
    public final List<CodeLabel> folders;

    public FolderAdapter(Context context, List<CodeLabel> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int a() {
        return folders.size();
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        // No item layout exists for folders, so the item is built here: icon above name.
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.addView(new ImageView(context));
        item.addView(new TextView(context));
        return new FolderViewHolder(item);
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        CodeLabel folder = folders.get(position);
        LinearLayout item = (LinearLayout) holder.b_4;
        ((ImageView) item.getChildAt(0)).setImageResource(folder.code);
        ((TextView) item.getChildAt(1)).setText(folder.label);
    }

    public static class FolderViewHolder extends RecyclerView.a0 {
        public FolderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
