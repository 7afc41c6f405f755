// Stand-in for the maker's video editor: trim, merge and rotate MP4 files with mp4parser, on a worker
// thread; the listener hears on the main thread.
package com.stark.videoedit;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;
import org.mp4parser.support.Matrix;

import stark.common.basic.utils.WorkPathUtil;

public class VideoEditor implements IVideoEditor {
    private static final List<Matrix> ROTATIONS = Arrays.asList(Matrix.ROTATE_0, Matrix.ROTATE_90, Matrix.ROTATE_180, Matrix.ROTATE_270);
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private interface Edit {
        Movie apply(Movie movie) throws Exception;
    }

    /** Keeps the part from start to end (ms), starting at the key frame at or before start. */
    public void trim(String videoPath, final long start, final long end, IEditListener listener) {
        run(videoPath, listener, movie -> {
            Movie out = new Movie();
            double from = start / 1000.0;
            for (Track track : movie.getTracks()) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) from = Math.min(from, keyFrameTime(track, from));
            }
            for (Track track : movie.getTracks()) {
                out.addTrack(new ClippedTrack(track, sampleAt(track, from), sampleAt(track, end / 1000.0)));
            }
            return out;
        });
    }

    /** Joins the videos in list order. */
    public void merge(final List<String> paths, IEditListener listener) {
        run(paths.get(0), listener, first -> {
            List<Movie> movies = new ArrayList<>();
            movies.add(first);
            for (String path : paths.subList(1, paths.size())) movies.add(MovieCreator.build(path));
            Movie out = new Movie();
            for (Track track : first.getTracks()) {
                List<Track> parts = new ArrayList<>();
                for (Movie movie : movies) {
                    for (Track part : movie.getTracks()) {
                        if (part.getHandler().equals(track.getHandler())) parts.add(part);
                    }
                }
                out.addTrack(new AppendTrack(parts.toArray(new Track[0])));
            }
            return out;
        });
    }

    /** Turns the video by degrees (a multiple of 90) on top of its rotation. */
    public void rotate(String videoPath, final int degrees, boolean raw, IEditListener listener) {
        run(videoPath, listener, movie -> {
            for (Track track : movie.getTracks()) {
                if (!"vide".equals(track.getHandler())) continue;
                int turns = Math.max(0, ROTATIONS.indexOf(track.getTrackMetaData().getMatrix()));
                track.getTrackMetaData().setMatrix(ROTATIONS.get((turns + degrees / 90) % 4));
            }
            return movie;
        });
    }

    private void run(final String videoPath, final IEditListener listener, final Edit edit) {
        new Thread(() -> {
            String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
            try {
                mMain.post(() -> listener.onProgress(0));
                Container container = new DefaultMp4Builder().build(edit.apply(MovieCreator.build(videoPath)));
                try (FileOutputStream out = new FileOutputStream(outPath)) {
                    container.writeContainer(out.getChannel());
                }
                mMain.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(outPath);
                });
            } catch (Exception e) {
                mMain.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /** The index of the sample playing at the time (s). */
    static long sampleAt(Track track, double time) {
        long t = 0, ticks = Math.round(time * track.getTrackMetaData().getTimescale());
        long[] durations = track.getSampleDurations();
        for (int i = 0; i < durations.length; i++) {
            if (t >= ticks) return i;
            t += durations[i];
        }
        return durations.length;
    }

    /** The time (s) of the last key frame at or before the time. */
    private static double keyFrameTime(Track track, double time) {
        long timescale = track.getTrackMetaData().getTimescale(), t = 0, key = 0, ticks = Math.round(time * timescale);
        long[] durations = track.getSampleDurations();
        long[] sync = track.getSyncSamples();
        for (int i = 0; i < durations.length && t <= ticks; i++) {
            if (Arrays.binarySearch(sync, i + 1) >= 0) key = t;
            t += durations[i];
        }
        return (double) key / timescale;
    }
}
