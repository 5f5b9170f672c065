/*
 * Holds a task's priority, title, enabled flag, label and note, built through the nested
 * TaskBuilder. Callers chain with calls on a builder and then call build, which copies the
 * builder's five fields into a new Task. Builder fields left unset keep their defaults: priority
 * -1, enabled false, strings null. After build, the Task and builder are separate objects: later
 * builder changes do not reach an existing Task, and the Task's setters change only that Task.
 */
package app.data.model.entities;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

public class Task {
    /**
     * These initial values are always replaced by the constructor's copies from the builder, so
     * the builder's defaults are the ones that take effect.
     */
    private int priority = -1;
    private String title;
    private boolean enabled = false;
    private String label;
    private String note;

    /**
     * Copies every field from the given builder; a null builder throws NullPointerException. The
     * parameter shares the nested class's name.
     */
    public Task(TaskBuilder TaskBuilder) {
        this.priority = TaskBuilder.priority;
        this.title = TaskBuilder.title;
        this.enabled= TaskBuilder.enabled;
        this.label = TaskBuilder.label;
        this.note = TaskBuilder.note;


    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNote() {
        return note;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Priority and enabled are appended bare, while title and label are each followed by a
        // quote. Note goes, with the quote and closing brace, to CommonUtils.appendQuotedAndClose,
        // whose result is returned.
        return CommonUtils.appendQuotedAndClose(new StringBuilder()
                .append(StringDecodeKt.decode(new byte[]{}, 65)).append(priority)
                .append(StringDecodeKt.decode(new byte[]{}, 140)).append(title).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 28)).append(enabled)
                .append(StringDecodeKt.decode(new byte[]{}, 148)).append(label).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 142)),
                note, '\'', '}');
    }

    /**
     * Mirrors Task's five fields and defaults; each with method sets one field and returns this so
     * calls can chain.
     */
    public static class TaskBuilder {
        private int priority = -1;
        private String title;
        private boolean enabled = false;
        private String label;
        private String note;

        public TaskBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public String getNote() {
            return note;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public TaskBuilder withNote(String note) {
            this.note = note;
            return this;
        }

        public TaskBuilder withPriority(int priority) {
            this.priority = priority;
            return this;

        }

        public TaskBuilder withTitle(String title) {
            this.title = title;
            return this;

        }

        /**
         * Can be called more than once; each call makes a new Task from the builder's current
         * values, and a reused builder keeps its earlier settings.
         */
        public Task build() {
            return new Task(this);
        }

        public int getPriority() {
            return priority;
        }

        public TaskBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }


    }
}
