/*
 * Shows the bids placed on one job as a scatter chart of bid price against bid order. onCreate
 * sets localized labels, configures the ScatterChart and then calls getGraphData. getGraphData
 * fetches the bids for the jobId extra and, on success, builds one data set. Its x-axis formatter
 * maps each point's index to that bid's shortened date. Server code 3 logs the user out, 401 goes
 * to showOuathAlert, and other codes show the server message.
 */
package com.elroria.crewApp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;
import com.elroria.crewApp.api.APIClient;
import com.elroria.crewApp.api.APIinterface;
import com.elroria.crewApp.api.graphData.GraphDataBean;
import com.elroria.crewApp.api.graphData.Payload;
import com.elroria.crewApp.application.Get;
import com.elroria.crewApp.utils.Constants;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.Utils;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GraphActivity extends BaseActivity {


    TextView bidCount;
    RelativeLayout baclLay;

    TextView graph_title;
    TextView txt_graphDesc;
    TextView your_bid_lbl;
    TextView txt_noOfBids;
    TextView graph_analysis;
    TextView txt_basedOnNo;

    Get app;

    private ScatterChart chart;
    ProgressBar progressBar;
    /**
     * Taken from the "jobId" extra, 0 when missing, and sent to the graph request as a string.
     */
    int jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        app = (Get) getApplication();

        jobId = getIntent().getIntExtra("jobId", 0);
        // Setting statusbar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setViewDirection(findViewById(R.id.root), true);

        graph_title = (TextView) findViewById(R.id.graph_title);
        txt_graphDesc = (TextView) findViewById(R.id.txt_graphDesc);
        your_bid_lbl = (TextView) findViewById(R.id.your_bid_lbl);
        txt_noOfBids = (TextView) findViewById(R.id.txt_noOfBids);
        graph_analysis = (TextView) findViewById(R.id.graph_analysis);
        txt_basedOnNo = (TextView) findViewById(R.id.txt_basedOnNo);

        graph_title.setText(getLocalizeString(ConstantsDynamicText.k_graph));
        txt_graphDesc.setText(getLocalizeString(ConstantsDynamicText.k_bid_rates_graph));
        your_bid_lbl.setText(getLocalizeString(ConstantsDynamicText.k_your_bid));
        txt_noOfBids.setText(getLocalizeString(ConstantsDynamicText.k_no_of_bid));
        graph_analysis.setText(getLocalizeString(ConstantsDynamicText.k_graph_analysis));
        txt_basedOnNo.setText(getLocalizeString(ConstantsDynamicText.k_based_no_bids));


        // Widget ids from layout
        baclLay = findViewById(R.id.back);
        progressBar = findViewById(R.id.progress);
        bidCount = findViewById(R.id.bid_count);

        baclLay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });


        chart = findViewById(R.id.chart1);
        Description desc = chart.getDescription();
        desc.setEnabled(false);

        chart.setDrawGridBackground(true);
        chart.setTouchEnabled(true);
        // A tap highlights the nearest point only if it lies within 50 dp of it.
        chart.setMaxHighlightDistance(50f);
        // Dragging and scaling are off, so the chart stays at the view fitted to all points.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        // MPAndroidChart draws value labels only while the number of visible entries is below this
        // limit.
        chart.setMaxVisibleValueCount(200);
        chart.setPinchZoom(true);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXOffset(5f);

        YAxis yl = chart.getAxisLeft();

        // The left axis starts at 0 whatever the lowest bid; the right axis is hidden so only one
        // price scale shows.
        yl.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        YAxis y2 = chart.getAxisRight();
        y2.setEnabled(false);


        getGraphData();
    }


    private void getGraphData() {

        APIinterface apiInterface = APIClient.getClient().create(APIinterface.class);

        Map<String, String> map = new HashMap<>();
        // Request headers: the auth token prefixed with "Basic " and the device's time-zone id,
        // such as "Europe/London".
        map.put("auth_token", "Basic " +  app.user.authToken);
        map.put(Constants.TIMEZONE, String.valueOf(TimeZone.getDefault().getID()));

        // Hidden again in both onResponse and onFailure.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.getGraphData(map, String.valueOf(jobId)).enqueue(new Callback<GraphDataBean>() {
            @Override
            public void onResponse(Call<GraphDataBean> call, Response<GraphDataBean> response) {

                progressBar.setVisibility(View.GONE);
                // A missing body or code counts as failure and gets the generic localized toast;
                // the non-null check also keeps the int comparisons below from unboxing null.
                if (response != null && response.body() != null && response.body().getCode() != null) {
                    if (response.body().getCode() == 1) {
                        // The count shown is the payload size, which is the number of points
                        // plotted.
                        bidCount.setText(String.valueOf(response.body().getPayload().size()));

                        ArrayList<Entry> yVals = new ArrayList<>();
                        ArrayList<String> xVals = new ArrayList<>();

                        // Each bid becomes Entry(i, price): x is the list position, not a date, so
                        // points are evenly spaced in server order and xVals[i] holds the label
                        // for the same point. Each price string must parse as a float, or
                        // Float.parseFloat throws.
                        for (int i = 0; i < response.body().getPayload().size(); i++) {

                            Payload payload = response.body().getPayload().get(i);
                            float dx = Float.parseFloat(payload.getBidPrice());
                            yVals.add(new Entry(i, dx));
                            // Any ", yyyy" year is removed, so "Mar 5, 2019" becomes "Mar
                            // 5" whatever the year is.
                            xVals.add(payload.getBidDate().replaceAll(", \\d{4}\\b", ""));
                        }
                        XAxis xl = chart.getXAxis();
                        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xl.setDrawGridLines(true);
                        xl.setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getAxisLabel(float value, AxisBase axis) {
                                // value is an axis position: 0 to size-1 gets the matching date,
                                // anything else an empty label. The int cast truncates, so with 3
                                // bids 1.6 gives xVals[1], 2.0 gives xVals[2], and 2.7 or -0.5
                                // give "".
                                if (value >= 0 && (value <= xVals.size()-1)) {
                                    return xVals.get((int) value);
                                } else {
                                    return "";
                                }
                            }
                        });
                        // One data set labelled "Bid Price" in the legend, drawn as size-12
                        // circles with a radius-4 hole in a different COLORFUL_COLORS entry.
                        ScatterDataSet set = new ScatterDataSet(yVals, "Bid Price");// add entries to dataset
                        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                        set.setScatterShapeHoleColor(ColorTemplate.COLORFUL_COLORS[3]);
                        set.setScatterShapeHoleRadius(4f);
                        set.setColor(ColorTemplate.COLORFUL_COLORS[1]);
                        set.setScatterShapeSize(12f);
                        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set); // add the data sets
                        // create a data object with the data sets
                        ScatterData data = new ScatterData(dataSets);

                        // set data
                        chart.setData(data);
                        // Animates both axes over 500 ms; invalidate forces a redraw with the new
                        // data.
                        chart.animateXY(500,500);
                        chart.invalidate();
                    } else if (response.body().getCode() == 3) {
                        // Code 3: the user is marked logged out and persisted, LoginActivity is
                        // started, and finishAffinity closes this task's activities.
                        Intent logoutIntent = new Intent(GraphActivity.this, LoginActivity.class);
                        app.user.isLogedout = true;
                        app.user.update(GraphActivity.this);
                        startActivity(logoutIntent);
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);

                        finishAffinity();
                    } else if (response.body().getCode() == 401) {
                        showOuathAlert(response.body().getMessage());
                    } else {
                        // Any other code shows the server's message as given.
                        Utils.showToast(GraphActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(GraphActivity.this, getLocalizeString(ConstantsDynamicText.k_somthing_went_wrong), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<GraphDataBean> call, Throwable t) {
                // A network failure only hides the spinner: no message is shown and the chart gets
                // no data.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after the default back handling finishes the activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);

    }

}
