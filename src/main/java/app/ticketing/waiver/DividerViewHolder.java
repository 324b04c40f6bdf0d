/*
 * Holds a divider row. The single-View constructor wraps an inflated layout as it is, which is how
 * WaiverAdapter builds type 1 rows. The binding constructor instead loads an image into
 * binding.content from a URL string resource, with a local drawable as the placeholder, and runs
 * onClick through a ClickHandler when the root is clicked.
 */
package app.ticketing.waiver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import app.home.ui.ClickHandler;
import com.cysanix.network2.image.loader.ImageModel;
import kotlin.jvm.functions.Function0;
import app.util3.Utils2;
import app.ui.binding2.LayoutBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultId = 0;

    // Plain divider row without content
    public DividerViewHolder(View root) {
        super(root);
    }

    public DividerViewHolder(LayoutBinding binding, Function0 onClick) {
        super(binding.root);
        View root = binding.root;
        root.getContext().getResources().getInteger(R.integer.team_id);
        ImageView playerImage = (ImageView) binding.content;
        Utils2.loadImageWithPlaceholder(playerImage, root.getContext().getString(R.string.home_squad_player_image_url),
                true, new ImageModel.Local.Resource(R.drawable.home_squad_player), ImageModel.Local.None.INSTANCE);
        root.setOnClickListener(new ClickHandler(onClick, 4));
    }
}
