package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspending call in ContinuationOwner: on resumption it stores the result,
 * sets the high bit of flags, and calls owner.invoke again with itself so the owner can continue
 * from the state held in label and the other fields.
 */
public final class ContinuationState extends ContinuationImpl {
  public final ContinuationOwner owner;
  public Object saved;
  public Object result;
  public int label;
  public Frame caller;
  public int index;
  public int flags;

  public ContinuationState(ContinuationOwner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the high bit of the flags before re-entering the owner.
    this.flags = this.flags | Integer.MIN_VALUE;
    return this.owner.invoke(null, null, this);
  }
}
