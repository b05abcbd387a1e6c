/*
 * Draws the shape contents that come before a repeater several times, placing each copy with the
 * repeater transform and fading it between a start and an end opacity. setContents must run first:
 * it moves the preceding contents out of the parent list into a private ContentGroup, which
 * getPath, draw, getBounds and collectContents all rely on. The copies and offset animations and
 * the transform are registered with the layer and report to onValueChanged, which invalidates the
 * drawable. Value callbacks for transform, copies and offset properties are routed to the matching
 * animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, ContentContainer, BaseKeyframeAnimation.AnimationListener, ValueCallbackHost {

    /**
     * Scratch matrix shared by getPath and draw, overwritten at the start of every copy.
     */
    public final Matrix transformMatrix = new Matrix();
    /**
     * Reset and refilled on each getPath call, so every call returns the same Path object, and the
     * next call changes its contents.
     */
    public final Path repeatedPath = new Path();

    public final LottieDrawable drawable;
    public final String name;
    public final BaseLayer layer;
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final BaseKeyframeAnimation<Float, Float> offset;
    public final Transform transform;
    public final boolean hidden;

    public ContentGroup content;

    public RepeaterContent(LottieDrawable drawable, BaseLayer layer, Repeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;

        // Each animation is added to the layer so it advances with the layer's progress, and it
        // gets this as a listener so value changes trigger a redraw.
        copies = repeater.copies.createAnimation();
        layer.addAnimation(copies);
        copies.listeners.add(this);

        offset = repeater.offset.createAnimation();
        layer.addAnimation(offset);
        offset.listeners.add(this);
        transform = repeater.transform.createAnimation();
        // The transform registers its own animations with the layer and reports their changes to
        // this as well.
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override // Content
    public void setContents(final ListIterator<Content> iterator) {
        // Without this guard, a second call would pull further contents into the group.
        if (content != null) {
            // setContents should only be called once.
            return;
        }
        // Walks backward past this repeater, leaving the iterator just before it; if the repeater
        // is not in the list, the walk stops at the start.
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Iterating to this repeater.
        }
        final List<Content> contentsBefore = new ArrayList<>();

        // Move the contents preceding this content into the repeated group.
        while (iterator.hasPrevious()) {
            contentsBefore.add(iterator.previous());
            // Each collected content is removed from the parent list, so it is drawn only through
            // the repeater and not also on its own.
            iterator.remove();
        }
        // Items were collected back to front, so reversing restores drawing order: a parent list
        // [A, B, repeater] collects [B, A], which reverses to [A, B].
        Collections.reverse(contentsBefore);
        content = new ContentGroup(drawable, layer, "Repeater", hidden, contentsBefore, null);
    }

    @Override // Content
    public String getName() {
        return name;
    }

    @Override // PathContent
    public Path getPath() {
        // Requires setContents to have run, since content is null until then.
        final Path path = content.getPath();
        repeatedPath.reset();

        final float copies = this.copies.getValue();
        final float offset = this.offset.getValue();
        // The copy count is truncated to an integer, and copies are added from the highest index
        // down. Example: copies 3.7 and offset 0.5 give three copies placed with repeater matrices
        // for 2.5, 1.5 and 0.5.
        for (int i = (int) copies - 1; i >= 0; i--) {
            transformMatrix.set(transform.getMatrixForRepeater(i + offset));
            repeatedPath.addPath(path, transformMatrix);
        }
        return repeatedPath;
    }

    @Override // ContentContainer
    public void collectContents(final List<Content> fromList, final List<Content> toList) {
        content.collectContents(fromList, toList);
    }

    @Override // DrawingContent
    public void draw(final Canvas canvas, final Matrix matrix, final int parentAlpha) {
        final float copies = this.copies.getValue();
        final float offset = this.offset.getValue();
        // Start and end opacities are percentages, scaled here to 0-1.
        final float startOpacity = transform.startOpacity.getValue() / 100f;
        final float endOpacity = transform.endOpacity.getValue() / 100f;

        for (int i = (int) copies - 1; i >= 0; i--) {
            transformMatrix.set(matrix);
            // preConcat puts the copy's repeater matrix on the content side of the parent matrix,
            // so the copy is placed first and the parent transform applies afterward.
            transformMatrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // Opacity moves linearly from start to end by i / copies, using the untruncated count.
            // Example: copies 4, start 100, end 50 and parent alpha 255 give 255 for i = 0 and
            // about 191 for i = 2.
            final float alpha = parentAlpha * MiscUtils.lerp(startOpacity, endOpacity, i / copies);
            content.draw(canvas, transformMatrix, (int) alpha);
        }
    }

    @Override // DrawingContent
    public void getBounds(final RectF outBounds, final Matrix parentMatrix, final boolean applyParents) {
        content.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override // AnimationListener
    public void onValueChanged() {
        // Any change in copies, offset or transform values asks the drawable to redraw.
        drawable.invalidateSelf();
    }

    @Override // ValueCallbackHost
    public void resolveKeyPath(final KeyPath keyPath, int depth, final List<KeyPath> accumulator,
                               final KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override // ValueCallbackHost
    public <T> void addValueCallback(final T property, @Nullable final LottieValueCallback<T> callback) {
        // The transform gets first claim on the property; only if it declines are copies and
        // offset checked, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            // The callback is cast to a Float callback to match the value type of the copies and
            // offset animations.
            copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }
}
