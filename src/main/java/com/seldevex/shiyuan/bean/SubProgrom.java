/*
 * Six-level curriculum tree read from JSON: stage, subject, textbook version, grade, unit and
 * lesson. Each level holds a name, a code and a list of the next level, and lessons are the
 * leaves. Every nested class implements Serializable because Java serialization of the root walks
 * every reachable object and would throw NotSerializableException at the first level that is not
 * serializable. Only getters exist, so the tree comes from deserialization and is read, not
 * edited.
 */
package com.seldevex.shiyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学段 -> 学科 -> 版本 -> 年级 -> 单元 -> 课 json (common/resourceVersion); cached in ACache, so
 * every level is Serializable.
 */
public class SubProgrom implements Serializable {

    /**
     * No serialVersionUID is declared, so one is computed from the class shape. Changing a field
     * in any level makes a copy written earlier fail to read back with InvalidClassException.
     */
    private List<PhaseBean> data;

    public List<PhaseBean> getData() {
        return data;
    }

    /**
     * Top level: a stage. Its list holds the subjects taught in that stage.
     */
    public static class PhaseBean implements Serializable {
        private String name;
        private String code;
        private List<SubjectBean> list;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<SubjectBean> getList() {
            return list;
        }

        /**
         * Second level: a subject within a stage. Its list holds textbook versions.
         */
        public static class SubjectBean implements Serializable {
            private String name;
            private String code;
            private List<VsionBean> list;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public List<VsionBean> getList() {
                return list;
            }

            /**
             * Third level: a textbook version. Its list holds grades.
             */
            public static class VsionBean implements Serializable {
                private String name;
                private String code;
                private List<ClassBean> list;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public List<ClassBean> getList() {
                    return list;
                }

                /**
                 * Fourth level: a grade. Its list holds units.
                 */
                public static class ClassBean implements Serializable {
                    private String name;
                    private String code;
                    private List<unitBean> list;

                    public String getName() {
                        return name;
                    }

                    public String getCode() {
                        return code;
                    }

                    public List<unitBean> getList() {
                        return list;
                    }

                    /**
                     * Fifth level: a unit. The lowercase name is referenced as-is by ClassBean's
                     * list type, so renaming it means changing both.
                     */
                    public static class unitBean implements Serializable {
                        private String name;
                        private String code;
                        private List<LessonBean> list;

                        public String getName() {
                            return name;
                        }

                        public String getCode() {
                            return code;
                        }

                        public List<LessonBean> getList() {
                            return list;
                        }

                        /**
                         * Leaf: a lesson, with a name and a code only.
                         */
                        public static class LessonBean implements Serializable {
                            private String name;
                            private String code;

                            public String getName() {
                                return name;
                            }

                            public String getCode() {
                                return code;
                            }
                        }
                    }
                }
            }
        }
    }
}
