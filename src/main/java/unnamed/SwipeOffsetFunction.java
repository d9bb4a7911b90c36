/*
 * Computes a size or offset for each transition phase of a TransitionNode, with the kind byte
 * choosing which. Kind 0 returns a PackedSize by applying the enter or exit size transform to the
 * stored value. Kind 1 returns the enter or exit slide offset. Other kinds return an alignment
 * correction for the exit phase. The ordinal of the phase argument selects the branch, and an
 * ordinal above 2 reaches Errors.unreachable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwipeOffsetFunction extends Lambda implements Function1 {
    public final byte kind;
    public final TransitionNode owner;
    public final long offset;

    public SwipeOffsetFunction(TransitionNode owner, long offset, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        long j = this.offset;
        long j2 = 0;
        TransitionNode owner = this.owner;
        switch (kind) {
            case 0:
                int ordinal = ((TransitionPhase) obj).ordinal();
                // Ordinal 0 applies the enter size transform and ordinal 2 the exit one. Ordinal
                // 1, a missing size change or a missing transform returns the stored value
                // unchanged.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.unreachable();
                            return null;
                        }
                        SizeChange exitChange = owner.exit.data.sizeChange;
                        if (exitChange != null) {
                            Function1 sizeTransform = exitChange.sizeTransform;
                            if (sizeTransform != null) {
                                j = ((PackedSize) sizeTransform.invoke(new PackedSize(j))).packed;
                            }
                        }
                    }
                } else {
                    SizeChange enterChange = owner.enter.data.sizeChange;
                    if (enterChange != null) {
                        Function1 sizeTransform2 = enterChange.sizeTransform;
                        if (sizeTransform2 != null) {
                            j = ((PackedSize) sizeTransform2.invoke(new PackedSize(j))).packed;
                        }
                    }
                }
                return new PackedSize(j);
            case 1:
                TransitionPhase phase = (TransitionPhase) obj;
                // A PostExit phase with no exit slide returns the owner's fallback offset without
                // evaluating any slide function.
                if (phase == TransitionPhase.PostExit && owner.exit.data.slide == null) {
                    j2 = owner.fallback.offset;
                } else {
                    long j3;
                    // Both slide offsets are computed before the phase is checked, so both
                    // functions run on every call outside the fallback case. A missing slide or
                    // slide function counts as 0.
                    SlideSpec enterSlide = owner.enter.data.slide;
                    Function1 enterOffset;
                    if (enterSlide != null && (enterOffset = enterSlide.slideOffset) != null) {
                        j3 = ((PackedOffset) enterOffset.invoke(new PackedSize(j))).packed;
                    } else {
                        j3 = 0L;
                    }
                    long j4;
                    SlideSpec exitSlide = owner.exit.data.slide;
                    Function1 exitOffset;
                    if (exitSlide != null && (exitOffset = exitSlide.slideOffset) != null) {
                        j4 = ((PackedOffset) exitOffset.invoke(new PackedSize(j))).packed;
                    } else {
                        j4 = 0L;
                    }
                    int ordinal2 = phase.ordinal();
                    // Ordinal 0 takes the enter offset, ordinal 2 takes the exit offset, and
                    // ordinal 1 keeps 0.
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                Errors.unreachable();
                                return null;
                            }
                            j2 = j4;
                        }
                    } else {
                        j2 = j3;
                    }
                }
                return new PackedOffset(j2);
            default:
                TransitionPhase phase2 = (TransitionPhase) obj;
                // A correction is computed only when both alignments exist and differ, the ordinal
                // is 2 and an exit size change is present. Every other case returns a zero offset.
                if (!(owner.alignment == null || owner.targetAlignment() == null || ObjectChecks.equal(owner.alignment, owner.targetAlignment()))) {
                    int ordinal3 = phase2.ordinal();
                    if (ordinal3 != 0 && ordinal3 != 1) {
                        if (ordinal3 == 2) {
                            SizeChange exitChange2 = owner.exit.data.sizeChange;
                            if (exitChange2 != null) {
                                long j6 = this.offset;
                                // The full and transformed sizes are aligned under both the target
                                // and the current alignment in left-to-right direction, and the
                                // two results are merged with PackedOffset.combine.
                                long j7 = ((PackedSize) exitChange2.sizeTransform.invoke(new PackedSize(j6))).packed;
                                BoxAlignment target = owner.targetAlignment();
                                target.getClass();
                                LayoutDirection ltr = LayoutDirection.Ltr;
                                long targetOffset = target.align(j6, j7, ltr);
                                BoxAlignment current = owner.alignment;
                                current.getClass();
                                j2 = current.align(j6, j7, ltr);
                                return new PackedOffset(PackedOffset.combine(targetOffset, j2));
                            }
                        } else {
                            Errors.unreachable();
                            return null;
                        }
                    }
                }
                return new PackedOffset(j2);
        }
    }
}
