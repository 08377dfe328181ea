/*
 * Mirrors a tracking reply nested as data, then order, then steps, then a list of step.
 * Waybill-level values such as mailNo, orderStatus and signinPer sit on OrderEntity, and each
 * StepEntity carries one accept address and time. Every level offers getters only, so a caller
 * walks getData().getOrder().getSteps().getStep() to reach the list.
 */
package com.brivenex.myike.modules.order.domain;

import java.util.List;

/**
 * Tracking of one waybill: data.order holds the waybill's state and its steps.
 */
public class Logistics {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Only wraps the order object of the reply.
     */
    public static class DataEntity {
        private OrderEntity order;

        public OrderEntity getOrder() {
            return order;
        }

        /**
         * This nested OrderEntity is a different class from the order package's OrderEntity used
         * by OrderDetailAdapter, and it shadows that class inside Logistics.
         */
        public static class OrderEntity {
            private String mailNo;
            private String orderNo;
            private String orderStatus;
            private String remark;
            private String signinPer;
            private String statusTime;
            private StepsEntity steps;

            public String getMailNo() {
                return mailNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getRemark() {
                return remark;
            }

            public String getSigninPer() {
                return signinPer;
            }

            public String getStatusTime() {
                return statusTime;
            }

            public StepsEntity getSteps() {
                return steps;
            }

            /**
             * Wraps the list one more level, matching the reply's nesting.
             */
            public static class StepsEntity {
                private List<StepEntity> step;

                public List<StepEntity> getStep() {
                    return step;
                }

                /**
                 * One step of the way. The public fields are filled on the client from the
                 * waybill and from the step's place in the list.
                 */
                public static class StepEntity {
                    private String acceptAddress;
                    private String acceptTime;
                    public boolean isHead;
                    public boolean isBottom;
                    /**
                     * These public fields repeat the names of OrderEntity's fields, so one step
                     * can be drawn without going back to its OrderEntity.
                     */
                    public String mailNo;
                    public String orderNo;
                    public String orderStatus;
                    public String remark;
                    public String signinPer;
                    public String statusTime;

                    public String getAcceptAddress() {
                        return acceptAddress;
                    }

                    public String getAcceptTime() {
                        return acceptTime;
                    }
                }
            }
        }
    }
}
