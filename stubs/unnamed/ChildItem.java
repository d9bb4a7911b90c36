// Stand-in for kotlinx.coroutines' ChannelFlow as its operators see it: getKind() gives the flow it reads from.
package unnamed;

public interface ChildItem {
    ChildKind getKind();
}
