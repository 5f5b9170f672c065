// Stand-in: the generated data-binding mapper of a library module whose sources are not in the tree,
// under the name one binder mapper uses for it; hands on to app.chat.ChatBinderMapper.
package app.chat.binding;

public class ChatBinderMapper extends app.chat.ChatBinderMapper {
}
