// Stand-in for kotlinx.coroutines' OpDescriptor (its perform step, named decide here); see README.
package app.dispatch;

public abstract class DecisionOp {
    public abstract Object decide(Object affected);
}
