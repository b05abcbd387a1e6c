/*
 * A named group of contents drawn together, with an optional transform over all of them. Made
 * from a ShapeGroup, it builds its contents from the group's shape models and takes the
 * AnimatableTransform among them as its transform. On building, contents that take in the
 * contents before them (a repeater) do so. setContents hands each content the contents before
 * and after it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws, outlines and measures its contents under one group matrix, which each call builds from
 * the caller's matrix and the optional transform. A hidden group draws nothing and gives an empty
 * path. The matrix, path and contentBounds fields are reused, so a Matrix or Path it returns is
 * overwritten by the next call on the same group.
 */
public class ContentGroup implements DrawingContent, PathContent, ContentContainer {

    public final String name;
    public final boolean hidden;
    public final List<Content> contents;
    @Nullable public final Transform transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();

    /**
     * Contents are built before the transform is looked up; if the items hold several
     * AnimatableTransforms, only the first becomes the group's transform.
     */
    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup group) {
        this(lottieDrawable, layer, group.name, group.hidden, contentsOf(lottieDrawable, layer, group.items),
                transformOf(group.items));
    }

    public ContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden,
                        List<Content> contents, @Nullable AnimatableTransform transform) {
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;
        this.transform = transform == null ? null : transform.createAnimation();
        if (this.transform != null) {
            this.transform.addAnimationsToLayer(layer);
        }
        // Walks a copy because a content may remove entries through its iterator, so each content
        // built here is still visited even if an earlier one took it out; each content gets a
        // fresh iterator at the end of the live list.
        for (Content content : new ArrayList<>(contents)) {
            content.setContents(contents.listIterator(contents.size()));
        }
    }

    /**
     * Items that yield null are dropped and the rest keep their order, which is the order draw
     * paints them in.
     */
    public static List<Content> contentsOf(LottieDrawable lottieDrawable, BaseLayer layer, List<ContentFactory> items) {
        List<Content> contents = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            Content content = items.get(i).createContent(lottieDrawable, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    @Nullable
    public static AnimatableTransform transformOf(List<ContentFactory> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof AnimatableTransform) {
                return (AnimatableTransform) items.get(i);
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Neighbours reach across group borders: with contentsBefore [A], contents [X, Y, Z] and
     * contentsAfter [B], Y gets before [A, X] and after [Z, B], in new lists built for each
     * content.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            List<Content> before = new ArrayList<>(contentsBefore);
            before.addAll(contents.subList(0, i));
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(before, after);
        }
    }

    @Override
    public void collectContents(List<Content> fromList, List<Content> toList) {
        setContents(fromList, toList);
    }

    /**
     * preConcat puts the group transform before the parent's, so points go through the transform
     * first and then through parentMatrix; the result is the shared matrix field, not a new one.
     */
    public Matrix groupMatrix(Matrix parentMatrix) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        return matrix;
    }

    @Override
    public Path getPath() {
        path.reset();
        if (hidden) {
            return path;
        }
        // An identity parent means only the group's own transform is applied to the child paths.
        Matrix groupMatrix = groupMatrix(new Matrix());
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof PathContent) {
                path.addPath(((PathContent) contents.get(i)).getPath(), groupMatrix);
            }
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Matrix groupMatrix = groupMatrix(parentMatrix);
        // Later contents paint over earlier ones; contents that don't draw are skipped.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).draw(canvas, groupMatrix, parentAlpha);
            }
        }
    }

    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        draw(canvas, parentMatrix, parentAlpha);
    }

    // The union of the bounds of the drawing contents.
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // With no drawing contents, the bounds stay the empty rect at the origin.
        outBounds.set(0f, 0f, 0f, 0f);
        Matrix groupMatrix = groupMatrix(parentMatrix);
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).getBounds(contentBounds, groupMatrix, applyParents);
                // The first bounds are copied, so the zero rect set above is never unioned into
                // the result.
                if (outBounds.isEmpty()) {
                    outBounds.set(contentBounds);
                } else {
                    outBounds.union(contentBounds);
                }
            }
        }
    }
}
