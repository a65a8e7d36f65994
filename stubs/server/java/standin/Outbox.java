// Stand-in for the app's lost REST/ERP server: the e-mail/SMS stand-in. Every OTP or mail the
// server "sends" is recorded here for the launcher, a run or a test to read.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Outbox {

    public static final class Message {
        public final String to;
        public final String kind;
        public final String subject;
        /** The OTP it carries, or null. */
        public final String code;
        public final String text;
        public final long time = System.currentTimeMillis();

        Message(String to, String kind, String subject, String code, String text) {
            this.to = to;
            this.kind = kind;
            this.subject = subject;
            this.code = code;
            this.text = text;
        }

        @Override
        public String toString() {
            return "to " + to + " [" + kind + "] " + subject + (code == null ? "" : " (code " + code + ")");
        }
    }

    private final List<Message> messages = new ArrayList<>();

    public synchronized Message send(String to, String kind, String subject, String code, String text) {
        Message m = new Message(to, kind, subject, code, text);
        messages.add(m);
        return m;
    }

    public synchronized List<Message> all() {
        return new ArrayList<>(messages);
    }

    /** The messages sent to `to` (e-mail compared without case), oldest first. */
    public synchronized List<Message> to(String to) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.to != null && m.to.trim().equalsIgnoreCase(to.trim())) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized Message last(String to) {
        List<Message> list = to(to);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The code of the latest OTP sent to `to`, or null. */
    public synchronized String lastOtp(String to) {
        List<Message> list = to(to);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).code != null) {
                return list.get(i).code;
            }
        }
        return null;
    }

    public synchronized void clear() {
        messages.clear();
    }
}
