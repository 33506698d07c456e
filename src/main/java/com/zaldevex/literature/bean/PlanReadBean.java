/*
 * Wraps one DataBean, which holds today's reading time and the list of plan steps. Each step is a
 * Plan with an id, a minute target, a coin reward and a status. Every value is kept as the string
 * it arrived as and is exposed read-only.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reading plan: today's minutes and the steps that give coins (task/readPlan).
 */
public class PlanReadBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String readTime;
        /**
         * One Plan per step. Nothing here sorts or checks the steps, so they keep the order they
         * arrived in.
         */
        private List<Plan> plan;

        public String getReadTime() {
            return readTime;
        }

        public List<Plan> getPlan() {
            return plan;
        }
    }

    public static class Plan implements Serializable {

        private String id;
        private String minutes;
        private String coin;
        private String status;

        public String getId() {
            return id;
        }

        public String getMinutes() {
            return minutes;
        }

        public String getCoin() {
            return coin;
        }

        public String getStatus() {
            return status;
        }
    }
}
