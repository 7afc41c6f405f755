/*
 * Looks up the views of a layout built around a CameraView from the otaliastudios cameraview
 * library and keeps them in final fields. There is no nested binding, so every id is searched
 * across the whole root. The numbered fields are not full sets. tvDate runs from 1 to 4, tvTime
 * covers only 1 and 2, and tvLocation covers 1, 3 and 4. Code that picks labels by number
 * therefore cannot expect each kind for every number.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import ssyk.myxjj.tsxv.R;

public class ActivityWaterMarkCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ViewGroup container;
    /**
     * flCamera and the four llMark fields are typed ViewGroup, so the views under those ids must
     * be ViewGroups or the cast throws.
     */
    public final ViewGroup flCamera;
    public final View ivBack;
    public final ImageView ivImage;
    public final ImageView ivLight;
    public final View ivShoot;
    public final ViewGroup llMark1;
    public final ViewGroup llMark2;
    public final ViewGroup llMark3;
    public final ViewGroup llMark4;
    public final TextView tvDate1;
    public final TextView tvDate2;
    public final TextView tvDate3;
    public final TextView tvDate4;
    /**
     * No tvLocation2 exists; the location labels skip number 2.
     */
    public final TextView tvLocation1;
    public final TextView tvLocation3;
    public final TextView tvLocation4;
    public final View tvReversal;
    public final TextView tvTime1;
    public final TextView tvTime2;
    public final View tvWaterMark;
    public final TextView tvYear;

    public ActivityWaterMarkCameraBinding(View root) {
        super(root);
        cameraView = root.findViewById(R.id.cameraView);
        container = root.findViewById(R.id.container);
        flCamera = root.findViewById(R.id.flCamera);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
        ivLight = root.findViewById(R.id.ivLight);
        ivShoot = root.findViewById(R.id.ivShoot);
        llMark1 = root.findViewById(R.id.llMark1);
        llMark2 = root.findViewById(R.id.llMark2);
        llMark3 = root.findViewById(R.id.llMark3);
        llMark4 = root.findViewById(R.id.llMark4);
        tvDate1 = root.findViewById(R.id.tvDate1);
        tvDate2 = root.findViewById(R.id.tvDate2);
        tvDate3 = root.findViewById(R.id.tvDate3);
        tvDate4 = root.findViewById(R.id.tvDate4);
        tvLocation1 = root.findViewById(R.id.tvLocation1);
        tvLocation3 = root.findViewById(R.id.tvLocation3);
        tvLocation4 = root.findViewById(R.id.tvLocation4);
        tvReversal = root.findViewById(R.id.tvReversal);
        tvTime1 = root.findViewById(R.id.tvTime1);
        tvTime2 = root.findViewById(R.id.tvTime2);
        tvWaterMark = root.findViewById(R.id.tvWaterMark);
        tvYear = root.findViewById(R.id.tvYear);
    }
}
