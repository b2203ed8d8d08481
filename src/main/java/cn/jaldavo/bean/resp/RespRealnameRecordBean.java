package cn.jaldavo.bean.resp;

import java.util.List;

public class RespRealnameRecordBean {
    private int total;
    private int fail;
    private RespRealnameRecordBean.RecordsBean records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public RespRealnameRecordBean.RecordsBean getRecords() {
        return records;
    }

    public void setRecords(RespRealnameRecordBean.RecordsBean records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int total;
        private List<RespRealnameRecordBean.RecordsBean.ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RespRealnameRecordBean.RecordsBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RespRealnameRecordBean.RecordsBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String sysCreatetime;
            private String name;
            private String mailNo;
            private String status;

            public String getSysCreatetime() {
                return sysCreatetime;
            }

            public void setSysCreatetime(String sysCreatetime) {
                this.sysCreatetime = sysCreatetime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
