/*
 * Maps a binding layout's root tag to its layout id, and that id to a new binding built on the
 * root view. The two methods chain: getLayoutId on the tag, then getDataBinder with the result.
 * Both switches list the same 26 layouts in the same order and must be kept in step, since a
 * layout added to only one of them ends in 0 or null. layout_title_bar has no entry, because the
 * video bindings build LayoutTitleBarBinding themselves on their included view.
 */
package ssyk.myxjj.tsxv;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAllSizeBinding;
import flc.ast.databinding.ActivityComposeTypeBinding;
import flc.ast.databinding.ActivityEditBinding;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.databinding.ActivityPhotoEditBinding;
import flc.ast.databinding.ActivityPicPreviewBinding;
import flc.ast.databinding.ActivitySelectPhotoBinding;
import flc.ast.databinding.ActivityVideoBackPlayBinding;
import flc.ast.databinding.ActivityVideoClipsBinding;
import flc.ast.databinding.ActivityVideoMergeBinding;
import flc.ast.databinding.ActivityVideoPreviewBinding;
import flc.ast.databinding.ActivityVideoRotateBinding;
import flc.ast.databinding.ActivityVideoStickerBinding;
import flc.ast.databinding.ActivityVideoSubtitleBinding;
import flc.ast.databinding.ActivityWaterMarkCameraBinding;
import flc.ast.databinding.DialogErrorBinding;
import flc.ast.databinding.DialogShootStyleBinding;
import flc.ast.databinding.DialogWaterMarkStyleBinding;
import flc.ast.databinding.FragmentColorTuneBinding;
import flc.ast.databinding.FragmentCropBinding;
import flc.ast.databinding.FragmentFilterBinding;
import flc.ast.databinding.FragmentRotateBinding;
import flc.ast.databinding.FragmentTabBinding;
import flc.ast.databinding.ItemFilterBinding;
import flc.ast.databinding.ItemPenColorStyleBinding;
import flc.ast.databinding.ItemStickerBinding;

/**
 * Maps each binding layout (root tag "layout/<name>_0") to its hand-written binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * A switch on a String compares hashCode and then equals, so only the exact, case-sensitive
     * tag matches. For example, "layout/fragment_tab_1" falls to the default.
     */
    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_photo_edit_0":
                return R.layout.activity_photo_edit;
            case "layout/fragment_filter_0":
                return R.layout.fragment_filter;
            // fragment_filter, fragment_crop and fragment_tab get distinct ids here, even though
            // their binding classes share FragmentFilterBinding's single field.
            case "layout/fragment_crop_0":
                return R.layout.fragment_crop;
            case "layout/fragment_rotate_0":
                return R.layout.fragment_rotate;
            case "layout/fragment_color_tune_0":
                return R.layout.fragment_color_tune;
            case "layout/item_filter_0":
                return R.layout.item_filter;
            case "layout/activity_water_mark_camera_0":
                return R.layout.activity_water_mark_camera;
            case "layout/dialog_water_mark_style_0":
                return R.layout.dialog_water_mark_style;
            case "layout/activity_pic_preview_0":
                return R.layout.activity_pic_preview;
            case "layout/activity_all_size_0":
                return R.layout.activity_all_size;
            case "layout/fragment_tab_0":
                return R.layout.fragment_tab;
            case "layout/activity_select_photo_0":
                return R.layout.activity_select_photo;
            case "layout/activity_edit_0":
                return R.layout.activity_edit;
            case "layout/activity_compose_type_0":
                return R.layout.activity_compose_type;
            case "layout/dialog_error_0":
                return R.layout.dialog_error;
            case "layout/dialog_shoot_style_0":
                return R.layout.dialog_shoot_style;
            case "layout/item_pen_color_style_0":
                return R.layout.item_pen_color_style;
            case "layout/item_sticker_0":
                return R.layout.item_sticker;
            case "layout/activity_video_preview_0":
                return R.layout.activity_video_preview;
            case "layout/activity_video_rotate_0":
                return R.layout.activity_video_rotate;
            case "layout/activity_video_clips_0":
                return R.layout.activity_video_clips;
            case "layout/activity_video_back_play_0":
                return R.layout.activity_video_back_play;
            case "layout/activity_video_merge_0":
                return R.layout.activity_video_merge;
            case "layout/activity_video_sticker_0":
                return R.layout.activity_video_sticker;
            case "layout/activity_video_subtitle_0":
                return R.layout.activity_video_subtitle;
            // 0 is never a valid resource id, so it serves as the answer for "no such layout";
            // passing it on to getDataBinder yields null.
            default:
                return 0;
        }
    }

    /**
     * Builds the binding class for a layout id on the given view. For example, the tag
     * "layout/fragment_tab_0" gives R.layout.fragment_tab, which builds a FragmentTabBinding whose
     * recyclerView is then looked up under the view. A constructor can still throw if the view
     * lacks a view its binding nests.
     */
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // The case labels are R.layout fields, which must be compile-time constants for this
        // switch to compile.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(view);
            case R.layout.activity_photo_edit:
                return new ActivityPhotoEditBinding(view);
            case R.layout.fragment_filter:
                return new FragmentFilterBinding(view);
            // FragmentCropBinding adds nothing to FragmentFilterBinding, but returning its own
            // class still tells the two layouts apart.
            case R.layout.fragment_crop:
                return new FragmentCropBinding(view);
            case R.layout.fragment_rotate:
                return new FragmentRotateBinding(view);
            case R.layout.fragment_color_tune:
                return new FragmentColorTuneBinding(view);
            case R.layout.item_filter:
                return new ItemFilterBinding(view);
            case R.layout.activity_water_mark_camera:
                return new ActivityWaterMarkCameraBinding(view);
            case R.layout.dialog_water_mark_style:
                return new DialogWaterMarkStyleBinding(view);
            case R.layout.activity_pic_preview:
                return new ActivityPicPreviewBinding(view);
            case R.layout.activity_all_size:
                return new ActivityAllSizeBinding(view);
            case R.layout.fragment_tab:
                return new FragmentTabBinding(view);
            case R.layout.activity_select_photo:
                return new ActivitySelectPhotoBinding(view);
            case R.layout.activity_edit:
                return new ActivityEditBinding(view);
            case R.layout.activity_compose_type:
                return new ActivityComposeTypeBinding(view);
            case R.layout.dialog_error:
                return new DialogErrorBinding(view);
            case R.layout.dialog_shoot_style:
                return new DialogShootStyleBinding(view);
            case R.layout.item_pen_color_style:
                return new ItemPenColorStyleBinding(view);
            case R.layout.item_sticker:
                return new ItemStickerBinding(view);
            // Each of the seven video bindings below builds a nested LayoutTitleBarBinding on an
            // included view, so the root passed in must contain that view.
            case R.layout.activity_video_preview:
                return new ActivityVideoPreviewBinding(view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBinding(view);
            case R.layout.activity_video_clips:
                return new ActivityVideoClipsBinding(view);
            case R.layout.activity_video_back_play:
                return new ActivityVideoBackPlayBinding(view);
            case R.layout.activity_video_merge:
                return new ActivityVideoMergeBinding(view);
            case R.layout.activity_video_sticker:
                return new ActivityVideoStickerBinding(view);
            case R.layout.activity_video_subtitle:
                return new ActivityVideoSubtitleBinding(view);
            // Any other id, including 0, gives null, so callers must check the result.
            default:
                return null;
        }
    }
}
