// Stand-in for kotlinx.coroutines' internal ThreadState (reached only by a merged fold lambda in
// app/chat/action; no job runs through it).
package re;

public class w_2 {
}
