/*
 * Binds the parsed server list to the rows of the picker dialog. The adapter owns no data: servers
 * sets the row count and order, while files is read only on a tap, looked up through each server's
 * file field. The dialog and the listener are the targets of that tap.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ServerSelectedListener;
import app.ui.model.ServerFile;
import app.ui.model.ServerItem;

import com.free.blitzvpn.HomeActivity;
import com.free.blitzvpn.R;

import java.util.List;

/**
 * The server list: a row per server with its flag, city and country. A tap hands the server and
 * its config to the listener and closes the dialog.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    public final Context context;
    public final List<ServerItem> servers;
    /**
     * Indexed by ServerItem.file rather than by row position, so row 3 may use files.get(0).
     */
    public final List<ServerFile> files;
    public final Dialog dialog;
    public final ServerSelectedListener listener;

    /**
     * The activity argument is accepted but not kept; the listener holds it.
     */
    public ServerAdapter(Context context, List<ServerItem> servers, List<ServerFile> files, HomeActivity activity,
                         Dialog dialog, ServerSelectedListener listener) {
        this.context = context;
        this.servers = servers;
        this.files = files;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing true would
        // attach it a second time.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    /**
     * The flag is the drawable ic_flag_&lt;image&gt;, or the unknown flag when there is none. A
     * server's file is the position of its config in files.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServerItem server = servers.get(position);
        // getIdentifier resolves the name at runtime and returns 0 when no drawable matches. For
        // example, image "germany" finds ic_flag_germany, and a null image looks up ic_flag_null.
        int flag = context.getResources().getIdentifier("ic_flag_" + server.image, "drawable", context.getPackageName());
        holder.flag.setImageResource(flag != 0 ? flag : R.drawable.ic_flag_unknown_mali);
        holder.city.setText(server.city);
        holder.country.setText(server.country);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is parsed only on a tap. A non-numeric file value, or an index past
                // the end of files, therefore throws at that moment, not while binding.
                listener.onServerSelected(server, files.get(Integer.parseInt(server.file)).string_serverFile);
                // Dismissed only after the listener has returned, so the choice is already stored
                // when the dialog closes.
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per server; files may be longer or shorter than servers.
        return servers.size();
    }

    /**
     * Holds the three child views, so binding does not search the row each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView city, country;

        public ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.iv_flag);
            city = itemView.findViewById(R.id.tv_city);
            country = itemView.findViewById(R.id.tv_country);
        }
    }
}
