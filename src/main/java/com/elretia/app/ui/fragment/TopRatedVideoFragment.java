/*
 * Lists stored video media in a two-column grid, ordered from most to fewest preview likes. The
 * list is read once when the view is created, through a RealmHelper query that keeps only video
 * media. A non-empty result goes to a TopRatedMediaAdapter. An empty one hides the grid and shows
 * a text explaining that there are no videos.
 */
package com.elretia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elretia.app.R;
import com.elretia.app.model.Media;
import com.elretia.app.ui.adapter.TopRatedMediaAdapter;
import com.elretia.app.util.RealmHelper;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

public class TopRatedVideoFragment extends Fragment {
    @BindView(R.id.recyclerTopRatedVideo)
    RecyclerView mRecyclerTopRatedVideo;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private View rootView;
    private Unbinder unbinder;
    private boolean isFirstLoading = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_top_rated_video, container, false);
        // The Unbinder is kept so onDestroy can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The callback shapes the query RealmHelper runs over all Media records. The null and -1
        // arguments are passed to RealmHelper exactly as written.
        List<Media> topRatedMediaList = RealmHelper.findAll(Media.class, null, -1, new RealmHelper.OnQuerySearch<Media>() {
            @Override
            public RealmQuery<Media> onQuery(RealmQuery<Media> query) {
                // Sorts by edge_media_preview_like with the largest first, and keeps only records
                // whose is_video is true.
                return query.sort("edge_media_preview_like", Sort.DESCENDING).equalTo("is_video", true);
            }
        });

        // Only a non-empty result gets an adapter. Otherwise the recycler stays without one and is
        // hidden.
        if (topRatedMediaList.size() != 0) {
            TopRatedMediaAdapter adapter = new TopRatedMediaAdapter(topRatedMediaList, rootView.getContext());
            mRecyclerTopRatedVideo.setAdapter(adapter);
            // Two columns, filled row by row in the sorted order.
            mRecyclerTopRatedVideo.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
        } else {
            // tvEmpty is shown here and the recycler is set to GONE, so only the message takes up
            // space.
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.video_empty));
            mRecyclerTopRatedVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bound view fields are cleared only when the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
